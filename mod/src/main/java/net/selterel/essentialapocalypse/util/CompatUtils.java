/*
 * Declares a public class with no members.
 */
package net.selterel.essentialapocalypse.util;

public class CompatUtils
{
}
