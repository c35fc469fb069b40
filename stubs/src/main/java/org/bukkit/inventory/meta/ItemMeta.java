// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
	private String localizedName;

	public void setLocalizedName(String name) { localizedName = name; }

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() { return localizedName == null ? "" : " \"" + localizedName + "\""; }
}
