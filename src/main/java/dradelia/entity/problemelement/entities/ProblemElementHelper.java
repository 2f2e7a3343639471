/*
 * Maps an element's runtime type to an image key, and anything not an Alternative or Criterion,
 * null included, gets "expert".
 */
package dradelia.entity.problemelement.entities;

public class ProblemElementHelper {
	public static String getImage(ProblemElement element) {
		if(element instanceof Alternative) {
			return "alternative";
		}else if(element instanceof Criterion) {
			return "criterion";
		}
		return "expert";
	}
}
