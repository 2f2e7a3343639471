/*
 * Renders the enabled column as a fixed Enabled or Disabled label on a success or wrong
 * background, so both text and color follow AggregationItem.isEnabled.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.model.ui.service.UiService;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;

public class EnabledColumnLabelProvider extends ColumnLabelProvider {
	public String getText(Object element) {
		AggregationItem item = ((AggregationItem) element);

		return item.isEnabled()?"Enabled":"Disabled";
	}
	
	public Color getBackground(Object element) {
		AggregationItem item = ((AggregationItem) element);
		
		return (item.isEnabled()) ? UiService.COLOR_BG_SUCCESS : UiService.COLOR_BG_WRONG;
	}
}
