/*
 * Tests the difference functions on 256x256 images built with PixelarTest.imagen. The expected
 * colours are the getRGB values of the Color objects passed in: green for new dark pixels, blue
 * for uncovered ones and red for the grid. The original has a red row at y = 200 so that grid
 * pixels can be checked.
 */
package tratamiento.pixeles;

import static org.junit.Assert.assertEquals;
import static tratamiento.pixeles.PixelarTest.BLANCO;
import static tratamiento.pixeles.PixelarTest.NEGRO;
import static tratamiento.pixeles.PixelarTest.imagen;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DiferenciasTest {

	static final int NUEVA = Color.GREEN.getRGB();
	static final int DESCUBIERTA = Color.BLUE.getRGB();
	static final int MALLA = Color.RED.getRGB();

	// imagen: izquierda blanca y derecha negra, con una linea de malla en y = 200;
	// su B/N: arriba negro y abajo blanco
	private final BufferedImage original = imagen((x, y) -> y == 200 ? MALLA : x < 128 ? BLANCO : NEGRO);
	private final BufferedImage byn = imagen((x, y) -> y < 128 ? NEGRO : BLANCO);

	@Test
	public void diferenciasTotales() {
		// (10,10) goes from white to black, so it is new; (200,210) goes from black to white, so
		// it is uncovered. Pixels equal in both images keep their colour, and grid pixels stay
		// red.
		BufferedImage res = Diferencias.mostrarDiferenciasTotal(original, byn, Color.GREEN, Color.BLUE);
		assertEquals(NUEVA, res.getRGB(10, 10)); //claro que pasa a negro
		assertEquals(DESCUBIERTA, res.getRGB(200, 210)); //oscuro que pasa a blanco
		assertEquals(BLANCO, res.getRGB(10, 210));
		assertEquals(NEGRO, res.getRGB(200, 10));
		assertEquals(MALLA, res.getRGB(10, 200));
	}

	@Test
	public void diferenciasParciales() {
		// Unlike the total view, unchanged pixels become white here, both at (10,210) and at the
		// black (200,10); the grid colour is the fifth argument.
		BufferedImage res = Diferencias.mostrarDiferenciasParcial(original, byn, Color.GREEN, Color.BLUE, Color.RED);
		assertEquals(NUEVA, res.getRGB(10, 10));
		assertEquals(DESCUBIERTA, res.getRGB(200, 210));
		assertEquals(MALLA, res.getRGB(10, 200));
		assertEquals(BLANCO, res.getRGB(10, 210));
		assertEquals(BLANCO, res.getRGB(200, 10));
	}

	@Test
	public void diferenciasEnGris() {
		BufferedImage claro = imagen((x, y) -> 0xFF888888);
		BufferedImage mezcla = imagen((x, y) -> y == 0 ? MALLA : x < 128 ? 0xFF444444 : 0xFFCCCCCC);
		BufferedImage res = Diferencias.muestraDiferenciasGris(mezcla, claro, Color.RED);
		assertEquals(0xFFBBBBBC, res.getRGB(10, 10)); //el mas oscuro deja el gris de la resta
		// At x >= 128 the mixed image (0xCC) is lighter than the other (0x88) and gives white; the
		// red row 0 is kept, and two identical images give white everywhere.
		assertEquals(BLANCO, res.getRGB(200, 10));
		assertEquals(MALLA, res.getRGB(200, 0));
		assertEquals(BLANCO, Diferencias.muestraDiferenciasGris(claro, claro, Color.RED).getRGB(5, 5));
		// tamaños distintos: resultado vacio
		BufferedImage pequeña = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
		// A result pixel of 0 means fully transparent, with nothing painted.
		assertEquals(0, Diferencias.muestraDiferenciasGris(claro, pequeña, Color.RED).getRGB(5, 5));
	}

	@Test
	public void componentesDeColor() {
		BufferedImage bf = imagen((x, y) -> 0xFF123456);
		// Only the chosen channel of 0x123456 is kept, with full alpha; any other letter, such as
		// 'x', gives opaque black.
		assertEquals(0xFF120000, Diferencias.muestraComponente('r', bf).getRGB(7, 9));
		assertEquals(0xFF003400, Diferencias.muestraComponente('g', bf).getRGB(7, 9));
		assertEquals(0xFF000056, Diferencias.muestraComponente('b', bf).getRGB(7, 9));
		assertEquals(NEGRO, Diferencias.muestraComponente('x', bf).getRGB(7, 9));
	}
}
