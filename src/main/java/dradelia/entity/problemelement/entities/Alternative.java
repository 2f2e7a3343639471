/*
 * Problem element kind that ProblemElementHelper maps to the alternative image.
 */
package dradelia.entity.problemelement.entities;

public class Alternative extends ProblemElement {
	public Alternative(String name) {
		super(name);
	}
}
