/*
 * Toggles an AggregationItem's enabled flag when its cell is clicked. The work happens inside
 * canEdit, which returns false so the viewer never opens an editor. After the toggle it repaints
 * the row and its parent and clears the selection. It asks the owning UI to refresh only when the
 * parent's weights validate.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.entity.common.interfaces.IRefreshEntity;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;

public class EnabledColumnEditingSupport extends EditingSupport {

	private IRefreshEntity collectWeightsAggregationUi;
	private final TreeViewer viewer;

	public EnabledColumnEditingSupport(IRefreshEntity collectWeightsAggregationUi, TreeViewer viewer) {
		super(viewer);
		this.collectWeightsAggregationUi = collectWeightsAggregationUi;
		this.viewer = viewer;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return null;
	}

	// Clicking the cell toggles the enabled state directly; no editor is opened
	@Override
	protected boolean canEdit(Object element) {
		AggregationItem item = ((AggregationItem) element);
		item.setEnabled(!item.isEnabled());
		
		//Update parent too
		viewer.update(element, null);
		viewer.setSelection(null);
		if(item.getParent()!=null) {
			// The parent row's weight background is computed from its children's weights, so it is
			// repainted after a child changes.
			viewer.update(item.getParent(), null);
		}
		
		if(item.validateParentWeights()) {
			collectWeightsAggregationUi.refreshEntity(null);
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {

	}

}
