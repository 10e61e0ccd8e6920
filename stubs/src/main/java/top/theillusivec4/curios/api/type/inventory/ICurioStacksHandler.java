// Stand-in for the Curios API: one slot type of an entity (its id and stacks).
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
	IDynamicStackHandler getStacks();

	int getSlots();

	String getIdentifier();
}
