/*
 * Shows the weight through DoubleHelper.Draw and colors the cell. Disabled rows and leaf rows get
 * the normal background. Enabled rows with children show success or wrong according to
 * validateWeights.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.helper.DoubleHelper;
import dradelia.model.ui.service.UiService;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;

public class WeightColumnLabelProvider extends ColumnLabelProvider {
	public String getText(Object element) {
		AggregationItem item = ((AggregationItem) element);
		return DoubleHelper.Draw(item.getWeight());
	}
	 
	public Color getBackground(Object element) {
		AggregationItem item = ((AggregationItem) element);
		if(!item.isEnabled()) {
			return UiService.COLOR_BG_NORMAL;
		}
		
		if(!item.hasChildren()) {
			return UiService.COLOR_BG_NORMAL;
		}
		
		return (item.validateWeights()) ? UiService.COLOR_BG_SUCCESS : UiService.COLOR_BG_WRONG;
	}
	
	
	public Color getForeground(Object element) {
		AggregationItem item = ((AggregationItem) element);
		
		if(!item.isEnabled()) {
			// A disabled row uses the normal background color for its text too, the same color as
			// its cell background, so its weight does not stand out; enabled rows return null to
			// keep the default text color.
			return UiService.COLOR_BG_NORMAL;
		}
		
		return null;
	}
}
