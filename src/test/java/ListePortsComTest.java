/*
 * Checks ListePortsCom against two linked pseudo-terminals that socat creates in a temporary
 * directory, choosing which paths count as ports through the gnu.io.rxtx.SerialPorts system
 * property before each call. demarrer waits until both links exist before any test runs, and
 * arreter stops socat afterwards.
 */
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.*;
import java.nio.file.*;
import javax.swing.*;
import org.junit.*;

/**
 * Tests de ListePortsCom sur deux pseudo-terminaux créés par socat.
 */
public class ListePortsComTest {

	private static Process socat;
	private static String a, b, absent;

	@BeforeClass
	public static void demarrer() throws Exception {
		Path dossier = Files.createTempDirectory("ports");
		a = dossier + "/ttyA";
		b = dossier + "/ttyB";
		// This path is never created, so it names a port that does not exist.
		absent = dossier + "/absent";
		socat = new ProcessBuilder("socat", "pty,link=" + a, "pty,link=" + b).start();
		// socat creates the links asynchronously, so this polls every 50 ms until both appear.
		while (!Files.exists(Paths.get(a)) || !Files.exists(Paths.get(b))) {
			Thread.sleep(50);
		}
	}

	@AfterClass
	public static void arreter() {
		socat.destroy();
	}

	private static void nommer(String... chemins) {
		// Paths are joined with ":", so a and b become ".../ttyA:.../ttyB".
		System.setProperty("gnu.io.rxtx.SerialPorts", String.join(":", chemins));
	}

	@Test
	public void liste() {
		nommer(a, b);
		PrintStream sortie = System.out;
		ByteArrayOutputStream capture = new ByteArrayOutputStream();
		// Standard output is captured, and the finally block restores it even if listing throws.
		System.setOut(new PrintStream(capture, true));
		try {
			ListePortsCom.listPortsDispo();
		} finally {
			System.setOut(sortie);
		}
		String n = System.lineSeparator();
		assertEquals("* " + a + n + "* " + b + n, capture.toString());
	}

	@Test
	public void nombre() {
		nommer(a, absent, b);
		ListePortsCom liste = new ListePortsCom();
		assertEquals(2, liste.getNbPortsDispo());
		// The same instance now reports 0, so the count is recomputed on each call rather than
		// cached.
		nommer(absent);
		assertEquals(0, liste.getNbPortsDispo());
	}

	@Test
	public void instantane() {
		nommer(a);
		ListePortsCom liste = new ListePortsCom();
		nommer(a, b);
		// The list stays the constructor's snapshot until getPortsDispo refreshes it.
		assertEquals(1, liste.getListePorts().length);
		liste.getPortsDispo();
		assertEquals(a, liste.getListePorts()[0].getName());
		assertEquals(b, liste.getListePorts()[1].getName());
	}

	@Test
	public void demarrage() throws Exception {
		new Thread(() -> ListePortsCom.main(new String[0])).start();
		// Polls up to 100 times at 100 ms, about ten seconds, for a visible dialog.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					assertEquals("aaa", p.getMessage());
					w.dispose();
					return;
				}
			}
			Thread.sleep(100);
		}
		fail("aucun dialogue");
	}
}
