/*
 * Callback contract for asking a view to redraw after an entity changes.
 */
package dradelia.entity.common.interfaces;

public interface IRefreshEntity {
	void refreshEntity(Object entity);
}
