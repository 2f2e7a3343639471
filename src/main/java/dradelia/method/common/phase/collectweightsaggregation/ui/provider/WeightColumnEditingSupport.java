/*
 * Edits any row's weight through one shared TextCellEditor. The current weight is shown as text.
 * Committed input is parsed with DoubleHelper and stored on the item, and then the row and its
 * parent are repainted.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.entity.common.interfaces.IRefreshEntity;
import dradelia.helper.DoubleHelper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

public class WeightColumnEditingSupport extends EditingSupport {

	private IRefreshEntity collectWeightsAggregationUi;
	private final TreeViewer viewer;
	private final CellEditor editor;

	public WeightColumnEditingSupport(IRefreshEntity collectWeightsAggregationUi, TreeViewer viewer) {
		super(viewer);
		this.collectWeightsAggregationUi = collectWeightsAggregationUi;
		this.viewer = viewer;
		this.editor = new TextCellEditor(viewer.getTree());
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {
		return "" + ((AggregationItem) element).getWeight();
	}

	@Override
	protected void setValue(Object element, Object userInputValue) {

		String sval = userInputValue.toString();
		
		double val = DoubleHelper.ParseDouble(sval);
		
		// Inputs above 1 are passed to NormalizeZeroToOne as the original text; values of 1 or
		// less, including negatives, are kept as parsed.
		if(val>1) {
			val = DoubleHelper.NormalizeZeroToOne(sval);
		}
		
		AggregationItem item = ((AggregationItem) element);
		item.setWeight(val);
		viewer.update(element, null);
		
		//Update parent too
		if(item.getParent()!=null) {
			viewer.update(item.getParent(), null);
			// Only items with a parent can trigger a UI refresh, and only when the parent's
			// weights validate; root items just repaint their own row.
			if(item.validateParentWeights()) {
				collectWeightsAggregationUi.refreshEntity(null);
			}
		} 
	}

}
