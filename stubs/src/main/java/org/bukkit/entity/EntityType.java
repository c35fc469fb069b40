// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM(Item.class), PIG(Pig.class), ZOMBIE(Zombie.class), SKELETON(Skeleton.class), CAVE_SPIDER(CaveSpider.class);

	private final Class<?> entityClass;

	EntityType(Class<?> entityClass) { this.entityClass = entityClass; }
	public Class<?> getEntityClass() { return entityClass; }

	/**
	 * Empty markers, not Bukkit's entity interfaces.
	 */
	interface Item {}
	interface Pig {}
	interface Zombie {}
	interface Skeleton {}
	interface CaveSpider {}
}
