/*
 * Draws the given text as a Code 39 barcode into a black-and-white PNG file at 200 dpi; the long
 * overload writes the number in decimal and delegates.
 */
package barcode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.krysalis.barcode4j.impl.code39.Code39Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

public abstract class CodigoDeBarra {
	
	public static void gerarCodigoDeBarra(String matricula, String nomeDoArquivo) throws IOException{
		
		Code39Bean bean= new Code39Bean();
		int dpi = 200;
		
		// One inch over 200 dpi is 0.127 mm, so each narrow bar is one pixel wide.
		bean.setModuleWidth(UnitConv.in2mm(1.0f / dpi));
		bean.setWideFactor(3);
		// With no quiet zone, the image begins and ends at the bars.
		bean.doQuietZone(false);
		
		File arq = new File(nomeDoArquivo);
		// Opening the stream creates or truncates the file, so a failed generation leaves it empty
		// or partial.
		FileOutputStream fos = new FileOutputStream(arq);
		
		try {
			BitmapCanvasProvider canvas = new BitmapCanvasProvider(fos, "image/x-png", dpi, BufferedImage.TYPE_BYTE_BINARY, false, 0);
			bean.generateBarcode(canvas, matricula);
			canvas.finish();
		} finally {
			// Closing in finally frees the file even when generation throws.
			fos.close();
		}
	}
	
	public static void gerarCodigoDeBarra(long matricula, String nomeDoArquivo) throws IOException{
		
		gerarCodigoDeBarra(String.valueOf(matricula), nomeDoArquivo);
	}
}
