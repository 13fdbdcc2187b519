/*
 * Checks that pintaMallado paints red every pixel whose x or y is a multiple of 16 and leaves all
 * other pixels as they were.
 */
package tratamiento.pixeles;

import static org.junit.Assert.assertEquals;
import static tratamiento.pixeles.PixelarTest.imagen;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PintarTest {

	@Test
	public void pintaLaMallaCadaNPixeles() {
		BufferedImage bf = imagen((x, y) -> 0xFF336699);
		BufferedImage res = Pintar.pintaMallado(bf, 16, Color.RED);
		for (int x = 0; x < 256; x++) {
			for (int y = 0; y < 256; y++) {
				// For example, (16,5) and (3,32) must be red, while (17,5) keeps 0xFF336699.
				int esperado = (x % 16 == 0 || y % 16 == 0) ? Color.RED.getRGB() : 0xFF336699;
				assertEquals("(" + x + "," + y + ")", esperado, res.getRGB(x, y));
			}
		}
	}
}
