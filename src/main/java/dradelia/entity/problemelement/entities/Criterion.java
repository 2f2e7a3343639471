/*
 * Problem element kind that ProblemElementHelper maps to the criterion image.
 */
package dradelia.entity.problemelement.entities;

public class Criterion extends ProblemElement {
	public Criterion(String name) {
		super(name);
	}
}
