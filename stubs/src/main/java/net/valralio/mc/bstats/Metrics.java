// Stand-in for the bStats Metrics class: sends nothing, prints what it would send.
package net.valralio.mc.bstats;

import java.util.concurrent.*;

import org.bukkit.plugin.java.*;

public class Metrics {
	public Metrics(JavaPlugin plugin) {
		System.out.println("metrics: " + plugin.getName());
	}

	public void addCustomChart(SimplePie chart) {
		try {
			// Reads the chart once, now; bStats reads it at each submission.
			System.out.println("metrics chart " + chart.chartId + ": " + chart.callable.call());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static class SimplePie {
		private final String chartId;
		private final Callable<String> callable;

		public SimplePie(String chartId, Callable<String> callable) {
			this.chartId = chartId;
			this.callable = callable;
		}
	}
}
