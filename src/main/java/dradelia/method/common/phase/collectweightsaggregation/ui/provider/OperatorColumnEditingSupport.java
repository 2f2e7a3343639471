/*
 * Lets the user pick an aggregation operator from a read-only combo whose entries are the keys of
 * the operators map, with each key mapping to an operator id. Only rows whose getElement3() is
 * null can be edited. On commit, the chosen entry is mapped back to its id and stored on the item.
 * The row is then repainted and the owning UI refreshed.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.entity.common.interfaces.IRefreshEntity;

import java.util.HashMap;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;

public class OperatorColumnEditingSupport extends EditingSupport {
	private ComboBoxCellEditor cellEditor;
	private IRefreshEntity collectWeightsAggregationUi;
	private final TreeViewer viewer;
	private HashMap<String, String> operators;

	public OperatorColumnEditingSupport(IRefreshEntity collectWeightsAggregationUi, TreeViewer viewer, HashMap<String, String> operators) {
		super(viewer);
		this.collectWeightsAggregationUi = collectWeightsAggregationUi;
		this.viewer = viewer;
		this.operators = operators;
		// Entry order follows HashMap keySet iteration, which is not fixed, so setValue reads the
		// selected entry's text rather than relying on an index.
		cellEditor = new ComboBoxCellEditor(viewer.getTree(), operators.keySet().toArray(new String[0]), SWT.READ_ONLY);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		if(element instanceof AggregationItem) {
			return cellEditor;
		}else {
			return null;
		}
	}

	@Override
	protected boolean canEdit(Object element) {
		AggregationItem item = ((AggregationItem) element);
		if(item.getElement3()==null) {
			return true;
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		// Returning 0 makes the combo open on its first entry, whatever operator the item already
		// has.
		return 0;
	}

	@Override
	protected void setValue(Object element, Object value) {
		CCombo combo = (CCombo) cellEditor.getControl();
		String operatorName = combo.getItem(combo.getSelectionIndex());
		
		String operatorId = operators.get(operatorName);
		AggregationItem item = (AggregationItem) element;
		item.setOperatorId(operatorId);
		
		viewer.update(element, null);
		
		collectWeightsAggregationUi.refreshEntity(null);
	}

}
