/*
 * Shows an item's operator name by looking up its operator id in a map from id to display name.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.method.common.phase.collectweightsaggregation.ui.messages.Messages;

import java.util.HashMap;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class OperatorColumnLabelProvider extends ColumnLabelProvider {
	private HashMap<String, String> operators;
	Messages messages;
	
	public OperatorColumnLabelProvider(HashMap<String, String> operators, Messages messages) {
		this.operators = operators;
		this.messages = messages;
	}

	public String getText(Object element) {
		AggregationItem item = ((AggregationItem) element);
		String id = item.getOperatorId();
		String name = operators.get(id);
		// When no name matches, editable rows (getElement3() null) show the Select_operator prompt
		// and other rows stay blank, which matches the rows OperatorColumnEditingSupport lets the
		// user edit.
		if(name==null) {
			if(item.getElement3()==null) {
				return messages.Select_operator;
			}else {
				return "";
			}
		}else {
			return name;
		}
	}
}
