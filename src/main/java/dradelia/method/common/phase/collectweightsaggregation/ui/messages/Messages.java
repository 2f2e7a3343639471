/*
 * Holds user-facing text as public String fields that are null until assigned;
 * OperatorColumnLabelProvider reads Select_operator from here as the prompt for rows without an
 * operator.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui.messages;

public class Messages {
	public String Fill_operators;
	public String Enabled;
	public String Element;
	public String Operator;
	public String Weight;
	
	public String First_experts;
	public String First_criteria;
	public String Select_element_first;
	public String Select_operator;
	public String Weights_not_defined_for_element;
	public String Operator_not_defined_for_element;
	public String No_operator_selected;
	public String Apply_to_children;
	
}
