/*
 * Tests HostExample through what it prints: a live player's hit lands, a dead player's hit is
 * refused, and a killed ultra plays only the death sound and leaves no boss bar.
 */
package net.tordazo.housefly;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.tordazo.housefly.example.HostExample;

/** Runs the README's example in a JVM of its own, as the README does, and reads what it prints. */
class HostExampleTest {
	private static String run(String... args) throws Exception {
		// Starts the child with the running JVM's java binary and class path, so it sees the same
		// classes as the test.
		List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), HostExample.class.getName()));
		command.addAll(Arrays.asList(args));
		// Errors are merged into the output, so a failing run's stack trace becomes the assertion
		// message.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
			String printed = output.lines().collect(Collectors.joining("\n"));
			// All output is read before waiting, and any nonzero exit, such as 2 for an unknown
			// id, fails with what was printed.
			assertTrue(process.waitFor() == 0, printed);
			return printed;
		}
	}

	@Test
	void onlyALivePlayerHitsAndAKilledBossLeavesNoBar() throws Exception {
		String alive = run("metal_housefly", "6", "10", "5");
		assertTrue(alive.contains("the player hits the fly for 5: true"), alive);
		String dead = run("metal_housefly", "6", "40", "5");
		// With 40 ticks the last progress line is for tick 40, so it sits right before the hit
		// line.
		assertTrue(dead.contains("player health 0.0\nthe player hits the fly for 5: false"), dead);
		String killed = run("ultra_flying_eye", "6", "40", "300");
		assertTrue(killed.contains("sounds played: minecraft:entity.bee.death"), killed);
		assertFalse(killed.contains("boss bar"), killed);
	}
}
