/*
 * Round-trip tests: each case writes a PNG under target/ through gerarCodigoDeBarra, decodes it
 * with ZXing via ler and compares the text, except one case that expects the input to be rejected.
 */
package barcode;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CodigoDeBarraTest {

	// Reads the PNG back after placing it on a white margin, as the class asks.
	private static String ler(File arq) throws Exception {
		BufferedImage img = ImageIO.read(arq);
		// Adding 40 gives a 20-pixel border on each side, so a 200x100 image becomes 240x140, with
		// the original drawn at offset 20,20.
		BufferedImage fundo = new BufferedImage(img.getWidth() + 40, img.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = fundo.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, fundo.getWidth(), fundo.getHeight());
		g.drawImage(img, 20, 20, null);
		// If ZXing finds no code, decode throws and the calling test fails instead of getting a
		// null.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(fundo)))).getText();
	}

	@Test
	public void texto() throws Exception {
		File arq = new File("target/abc.png");
		CodigoDeBarra.gerarCodigoDeBarra("ABC-123", arq.getPath());
		assertEquals("ABC-123", ler(arq));
	}

	@Test
	public void numeroNegativo() throws Exception {
		File arq = new File("target/m.png");
		// The long overload must encode the decimal form, sign included.
		CodigoDeBarra.gerarCodigoDeBarra(-42L, arq.getPath());
		assertEquals("-42", ler(arq));
	}

	@Test
	public void caractereInvalido() throws Exception {
		File arq = new File("target/x.png");
		try {
			CodigoDeBarra.gerarCodigoDeBarra("A#1", arq.getPath());
			fail();
		} catch (IllegalArgumentException e) {
			// After rejection the file must still exist but be empty.
			assertTrue(arq.exists() && arq.length() == 0);
		}
	}
}
