/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package net.selterel.essentialapocalypse.common.item;

public interface IDamageableCurio {


}
