package tratamiento.pixeles;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.function.IntBinaryOperator;

import org.junit.Test;

public class PixelarTest {

	static final int BLANCO = 0xFFFFFFFF;
	static final int NEGRO = 0xFF000000;

	/**
	 * Imagen de 256x256 con el color que da pixel(x, y).
	 */
	static BufferedImage imagen(IntBinaryOperator pixel) {
		BufferedImage bf = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 256; x++) {
			for (int y = 0; y < 256; y++) {
				bf.setRGB(x, y, pixel.applyAsInt(x, y));
			}
		}
		return bf;
	}

	static void assertIgual(BufferedImage esperada, BufferedImage obtenida) {
		for (int x = 0; x < 256; x++) {
			for (int y = 0; y < 256; y++) {
				assertEquals("(" + x + "," + y + ")", esperada.getRGB(x, y), obtenida.getRGB(x, y));
			}
		}
	}

	@Test
	public void pixeladoBYNEnCuadradosYTriangulos() {
		// mitad izquierda blanca, mitad derecha negra
		BufferedImage mitades = imagen((x, y) -> x < 128 ? BLANCO : NEGRO);
		assertIgual(mitades, Pixelar.pixelaCuadradoBYN(mitades, 8, 0.5));
		assertEquals(16 * 32, Pixelar.devuelveContPixel());
		assertIgual(mitades, Pixelar.pixelaTriangularBYN(mitades, 8, 0.5));
		assertEquals(16 * 32 * 2, Pixelar.devuelveContPixel());
	}

	@Test
	public void elUmbralDecideUnBloqueMixto() {
		// un solo bloque con un cuarto de blanco: es blanco con un umbral por encima de 0.75
		BufferedImage cuarto = imagen((x, y) -> x < 64 ? BLANCO : NEGRO);
		assertEquals(NEGRO, Pixelar.pixelaCuadradoBYN(cuarto, 256, 0.7).getRGB(10, 10));
		assertEquals(1, Pixelar.devuelveContPixel());
		assertEquals(BLANCO, Pixelar.pixelaCuadradoBYN(cuarto, 256, 0.8).getRGB(200, 200));
		assertEquals(0, Pixelar.devuelveContPixel());
		// mitad y mitad: con 0.5 el empate es negro
		BufferedImage mitades = imagen((x, y) -> x < 128 ? BLANCO : NEGRO);
		assertEquals(NEGRO, Pixelar.pixelaCuadradoBYN(mitades, 256, 0.5).getRGB(10, 10));
		// triangulos del mismo bloque: el de x < y tiene un 44% de blanco, el otro un 6%
		BufferedImage tri = Pixelar.pixelaTriangularBYN(cuarto, 256, 0.5);
		assertEquals(NEGRO, tri.getRGB(10, 200));
		assertEquals(2, Pixelar.devuelveContPixel());
		tri = Pixelar.pixelaTriangularBYN(cuarto, 256, 0.6);
		assertEquals(BLANCO, tri.getRGB(10, 200));
		assertEquals(NEGRO, tri.getRGB(200, 10));
		assertEquals(1, Pixelar.devuelveContPixel());
	}

	@Test
	public void pixeladoDeColorMedio() {
		// un solo color, semitransparente: cada zona lo conserva, alfa incluido
		BufferedImage uno = imagen((x, y) -> 0x40C86432);
		assertIgual(uno, Pixelar.pixelaCuadradoColor(uno, 8));
		assertIgual(uno, Pixelar.pixelaTriangularColor(uno, 8));
		BufferedImage transparente = imagen((x, y) -> 0);
		assertIgual(transparente, Pixelar.pixelaTriangularColor(transparente, 16));

		// rojo a la izquierda y azul a la derecha
		BufferedImage dos = imagen((x, y) -> x < 128 ? 0xFFFF0000 : 0xFF0000FF);
		BufferedImage cuadros = Pixelar.pixelaCuadradoColor(dos, 8);
		assertEquals(0xFFFF0000, cuadros.getRGB(10, 100));
		assertEquals(0xFF0000FF, cuadros.getRGB(250, 100));
		assertEquals(0xFF7F007F, Pixelar.pixelaCuadradoColor(dos, 256).getRGB(100, 100));
		// un bloque: el triangulo y <= x tiene 8256 de sus 32896 pixeles en rojo y el otro 24640;
		// la media se trunca
		BufferedImage tri = Pixelar.pixelaTriangularColor(dos, 256);
		assertEquals(0xFF3F00BF, tri.getRGB(200, 10));
		assertEquals(0xFFBF003F, tri.getRGB(10, 200));
	}
}
