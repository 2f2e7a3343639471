/*
 * Shows a list of aggregation trees in a JFace tree viewer with four columns for the element, the
 * enabled flag, the operator and the weight, of which the last three are editable. The constructor
 * wires a content provider over AggregationItem links, builds the columns, then sets the item list
 * as input and expands every node. The editing supports receive this object and the viewer, and
 * refreshEntity ignores its argument and refreshes the whole viewer, so every row, parents
 * included, is relabelled. The main method opens the view in its own shell with a small sample
 * problem.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.entity.common.interfaces.IRefreshEntity;
import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.method.common.phase.collectweightsaggregation.ui.messages.Messages;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.EnabledColumnEditingSupport;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.EnabledColumnLabelProvider;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.MainColumnLabelProvider;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.OperatorColumnEditingSupport;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.OperatorColumnLabelProvider;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.WeightColumnEditingSupport;
import dradelia.method.common.phase.collectweightsaggregation.ui.provider.WeightColumnLabelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CollectWeightsAggregationUi implements IRefreshEntity {
	private final TreeViewer viewer;

	public CollectWeightsAggregationUi(Composite parent, Messages messages, HashMap<String, String> operators, List<AggregationItem> items) {
		viewer = new TreeViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
		viewer.getTree().setHeaderVisible(true);
		viewer.getTree().setLinesVisible(true);
		// The input must be a List of root AggregationItems, and every other node is reached
		// through the items' own children and parent links.
		viewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return ((List<?>) input).toArray();
			}
			public Object[] getChildren(Object element) {
				return ((AggregationItem) element).getChildren().toArray();
			}
			public Object getParent(Object element) {
				return ((AggregationItem) element).getParent();
			}
			public boolean hasChildren(Object element) {
				return ((AggregationItem) element).hasChildren();
			}
		});

		// The label provider looks names up by operator id, the editing support ids by name.
		HashMap<String, String> operatorNames = new HashMap<String, String>();
		operators.forEach((name, id) -> operatorNames.put(id, name));

		// Column order fixes the cell indices 0 to 3 that the tests address.
		addColumn(messages.Element, 250, new MainColumnLabelProvider(), null);
		addColumn(messages.Enabled, 100, new EnabledColumnLabelProvider(), new EnabledColumnEditingSupport(this, viewer));
		addColumn(messages.Operator, 180, new OperatorColumnLabelProvider(operatorNames, messages), new OperatorColumnEditingSupport(this, viewer, operators));
		addColumn(messages.Weight, 100, new WeightColumnLabelProvider(), new WeightColumnEditingSupport(this, viewer));

		viewer.setInput(items);
		// Expands every level so that the experts show without any clicking.
		viewer.expandAll();
	}

	/**
	 * Creates one column with a fixed width, and a null editingSupport leaves that column
	 * read-only.
	 */
	private void addColumn(String title, int width, CellLabelProvider labelProvider, EditingSupport editingSupport) {
		TreeViewerColumn column = new TreeViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		column.setLabelProvider(labelProvider);
		column.setEditingSupport(editingSupport);
	}

	@Override
	public void refreshEntity(Object entity) {
		viewer.refresh();
	}

	public static void main(String[] args) {
		// Header and prompt texts for the sample window.
		Messages messages = new Messages();
		messages.Element = "Element";
		messages.Enabled = "Enabled";
		messages.Operator = "Operator";
		messages.Weight = "Weight";
		messages.Select_operator = "Select operator";

		// Stand-in for the earlier phases of the decision tool, which hand this phase its problem
		// and its aggregation operators.
		HashMap<String, String> operators = new LinkedHashMap<String, String>();
		// Keys are display names and values are ids, and the LinkedHashMap keeps this insertion
		// order.
		operators.put("Arithmetic mean", "mean");
		operators.put("Weighted mean", "weighted-mean");
		operators.put("Minimum", "min");

		// Two alternatives, each with two criteria, each with two experts, make 14 nodes under two
		// roots.
		List<AggregationItem> items = new ArrayList<AggregationItem>();
		for(int a = 1; a <= 2; a++) {
			AggregationItem alternative = new AggregationItem(null, new Alternative("Alternative " + a));
			items.add(alternative);
			for(int c = 1; c <= 2; c++) {
				AggregationItem criterion = new AggregationItem(alternative, new Criterion("Criterion " + c));
				for(int e = 1; e <= 2; e++) {
					// The result is not kept because the constructor already adds the node to its
					// parent's children.
					new AggregationItem(criterion, new Expert("Expert " + e));
				}
			}
		}

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		shell.setText("Collect weights aggregation");
		new CollectWeightsAggregationUi(shell, messages, operators, items);
		shell.setSize(700, 450);
		shell.open();
		// Standard SWT event loop that runs until the window is closed, after which the display is
		// freed.
		while(!shell.isDisposed()) {
			if(!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}
