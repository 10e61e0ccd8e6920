// Stand-in for the Curios API: a curio slot in the curios screen.
package top.theillusivec4.curios.common.inventory;

public class CurioSlot {
	private final boolean canToggleRender;

	/**
	 * The identifier is discarded, unlike Curios, which keeps it.
	 */
	public CurioSlot(String identifier, boolean canToggleRender) {
		this.canToggleRender = canToggleRender;
	}

	public boolean canToggleRender() { return canToggleRender; }
}
