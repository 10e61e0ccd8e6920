// Stand-in for the Curios API: a curio slot in the curios screen.
package top.theillusivec4.curios.common.inventory;

public class CurioSlot {
	private final String identifier;
	private final boolean canToggleRender;

	public CurioSlot(String identifier, boolean canToggleRender) {
		this.identifier = identifier;
		this.canToggleRender = canToggleRender;
	}

	public String getIdentifier() { return identifier; }

	public boolean canToggleRender() { return canToggleRender; }
}
