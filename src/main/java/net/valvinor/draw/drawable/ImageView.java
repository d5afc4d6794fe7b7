package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Uzol reprezentujuci bitmapovy obrazok.
 */
public class ImageView extends AbstractDrawableMovableRotatableResizeableObject {

    /**
     * Filters always read from this unmodified source, so they never stack: a color tone after
     * grayscale starts again from the loaded pixels.
     */
    private BufferedImage originalImage = null;
    private BufferedImage colorizedImage = null;
    private int referencePointX;
    private int referencePointY;
    private String imageFileString;

    /**
     * Obrazok ziskava zo zadaneho suboru.
     *
     * @param parent                rodicovsky uzol.
     * @param positionX             x-ova pozicia obrazka.
     * @param positionY             y-ova pozicia obrazka.
     * @param angle                 uhol natocenia obrazka.
     * @param resizeFactor          zmena velkosti obrazka.
     * @param fileName              cesta a nazov suboru obrazka.
     * @param imageReferencePointX  referencna x-ova pozicia obrazka.
     * @param imageReferencePointY  referencna y-ova pozicia obrazka.
     */
    public ImageView(GroupView parent, double positionX, double positionY, double angle, double resizeFactor,
                     String fileName, int imageReferencePointX, int imageReferencePointY) {
        this(parent, positionX, positionY, angle, resizeFactor, new File(fileName), imageReferencePointX,
                imageReferencePointY);
    }

    /**
     * Obrazok ziskava zo zadaneho suboru.
     *
     * @param parent                rodicovsky uzol.
     * @param positionX             x-ova pozicia obrazka.
     * @param positionY             y-ova pozicia obrazka.
     * @param angle                 uhol natocenia obrazka.
     * @param resizeFactor          zmena velkosti obrazka.
     * @param file                  subor obrazka.
     * @param imageReferencePointX  referencna x-ova pozicia obrazka.
     * @param imageReferencePointY  referencna y-ova pozicia obrazka.
     */
    public ImageView(GroupView parent, double positionX, double positionY, double angle, double resizeFactor,
                     File file, int imageReferencePointX, int imageReferencePointY) {
        super(positionX, positionY, angle, resizeFactor);
        setImage(file, imageReferencePointX, imageReferencePointY);
        setParent(parent);
    }

    /**
     * Obrazok ziskava zo zadanej URL.
     *
     * @param parent                rodicovsky uzol.
     * @param positionX             x-ova pozicia obrazka.
     * @param positionY             y-ova pozicia obrazka.
     * @param angle                 uhol natocenia obrazka.
     * @param resizeFactor          zmena velkosti obrazka.
     * @param imageURL              URL obrazka.
     * @param imageReferencePointX  referencna x-ova pozicia obrazka.
     * @param imageReferencePointY  referencna y-ova pozicia obrazka.
     */
    public ImageView(GroupView parent, double positionX, double positionY, double angle, double resizeFactor,
                     URL imageURL, int imageReferencePointX, int imageReferencePointY) {
        super(positionX, positionY, angle, resizeFactor);
        setImage(imageURL, imageReferencePointX, imageReferencePointY);
        setParent(parent);
    }

    /**
     * Nastavi obrazok v objekte.
     * @param fileName              cesta a nazov suboru obrazka.
     * @param imageReferencePointX  referencna x-ova pozicia obrazka.
     * @param imageReferencePointY  referencna y-ova pozicia obrazka.
     */
    public final void setImage(String fileName, int imageReferencePointX, int imageReferencePointY) {
        setImage(new File(fileName), imageReferencePointX, imageReferencePointY);
    }

    /**
     * Nastavi obrazok v objekte.
     * @param file                  subor obrazka.
     * @param imageReferencePointX  referencna x-ova pozicia obrazka.
     * @param imageReferencePointY  referencna y-ova pozicia obrazka.
     */
    public final void setImage(File file, int imageReferencePointX, int imageReferencePointY) {
        try {
            // File.toURI yields an absolute URI, so a relative name resolves against the working
            // directory. All three entry points then share the URL loader.
            URL url = file.toURI().toURL();
            setImage(url, imageReferencePointX, imageReferencePointY);
        } catch (MalformedURLException ex) {
            // A bad path leaves the current image untouched.
            System.err.println("ImageView: chybna cesta ku obrazku \"" + file.getAbsolutePath() + "\"");
            ex.printStackTrace();
        }
    }


    /**
     * Nacita obrazok zo zadanej URL a nastavi jeho referencny bod.
     *
     * @param imageURL            URL objekt obrazka.
     * @param referencePointX     x-ova referencna pozicia obrazka.
     * @param referencePointY     y-ova referencna pozicia obrazka.
     */
    public final void setImage(URL imageURL, int referencePointX, int referencePointY) {
        try {
            // nacita obrazok z parametru metody; null (no reader for the format) is a read failure
            BufferedImage image = ImageIO.read(imageURL);
            if (image == null) {
                throw new IOException("no image reader for this format");
            }
            originalImage = image;
            // Both fields share one instance until a filter runs. pixelsTransform always builds a
            // new buffer and never writes into originalImage, so the sharing is harmless.
            colorizedImage = originalImage;

            // priradi referencnu poziciu a nazov objektu obrazka
            this.referencePointX = referencePointX;
            this.referencePointY = referencePointY;
            // Only the path part of the URL is kept. It is used just for toString.
            imageFileString = imageURL.getFile();

            // oznami zmenu
            fireChanged();
        } catch (IOException exception) {
            // On a read failure the previous image and reference point stay in place, and no
            // change is announced.
            System.err.println("ImageView: chyba pri nacitani obrazka \"" + imageURL.getFile() + "\"");
            exception.printStackTrace();
        }
    }

    /**
     * Prevedie obrazok do odtienov sivej. Jas pixelu je vypocitany podla vzorca:
     * sedy = 0.2989r + 0.587g + 0.114b.
     */
    public void grayscaleFilter() {
        pixelsTransform( new PixelTransformation() {

            @Override
            public void transform(int[] pixel) {
                // The weights sum to 0.9999, so white (255,255,255) gives 254.97, which the cast
                // truncates to 254. Index 3 (alpha) keeps the value read.
                int avg = (int)(0.2989d * pixel[0] + 0.5870d * pixel[1] + 0.114d * pixel[2]);
                pixel[0] = avg;
                pixel[1] = avg;
                pixel[2] = avg;
            }
        } );
        fireChanged();
    }

    /**
     * Nastavi vsetky pixely v obrazku na zadany odtien a saturaciu, jas pixelov zostava zachovany.
     *
     * @param hue         odtien (0 az 1).
     * @param saturation  saturacia (0 az 1).
     */
    public void colorToneFilter(float hue, float saturation) {
        // novaFarba = HSB(hue, saturation, (0.2989R + 0.587G + 0.114B) / 255)
        class ColorToneTransformation implements PixelTransformation {
            /**
             * Color.HSBtoRGB drops the integer part of hue, so 1.25 acts like 0.25. Saturation is
             * used as given.
             */
            private float _hue;
            private float _saturation;

            public ColorToneTransformation(float hue, float saturation) {
                _hue = hue;
                _saturation = saturation;
            }


            @Override
            public void transform(int[] pixel) {
                // For 8-bit samples this stays in 0..1. For example, (100,150,200) gives 140.74 /
                // 255 ≈ 0.552.
                float brightness = (0.2989F * pixel[0] + 0.587F * pixel[1] + 0.114F * pixel[2]) / 255F;
                // HSBtoRGB packs 0xAARRGGBB. Only the three color bytes are copied back, so
                // pixel[3] (alpha) keeps the source value.
                int color = java.awt.Color.HSBtoRGB(_hue, _saturation, brightness);
                // vyberie jednotlive 8-bitove zlozky farby a ulozi ich do pola pixel
                pixel[0] = (color >> 16) & 0xFF;//red
                pixel[1] = (color >> 8) & 0xFF;//green
                pixel[2] = (color) & 0xFF;//blue
            }
        }


        pixelsTransform(new ColorToneTransformation(hue, saturation));



        fireChanged();
    }

    // transformuje kazdy pixel obrazka zadanym konvertorom
    private void pixelsTransform(PixelTransformation converter) {
        // ziska vysku a sirku obrazka
        int width = originalImage.getWidth();
        int height= originalImage.getHeight();

        // vytvori novy prazdny obrazok s vyskou a sirkou povodneho obrazka vo formate ABGR
        colorizedImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);

        // ziskava datove bloky s hodnotou pixelu obrazka
        WritableRaster colorImageRaster= colorizedImage.getRaster();

        // vytvori pole na ulozenie pixelu
        int[] pixel = new int[4];

        // prechadza kazdy pixel a posiela ho cez konvertor
        for (int x= 0; x< width; x++) {
            for (int y= 0; y< height; y++) {
                // ziska povodny pixel v poradi r, g, b, a pre kazdy typ obrazka
                Color color = new Color(originalImage.getRGB(x, y), true);
                pixel[0] = color.getRed();
                pixel[1] = color.getGreen();
                pixel[2] = color.getBlue();
                pixel[3] = color.getAlpha();

                // konvertuje pixel v poli pixel, tato metoda modifikuje povodny pixel v poli
                converter.transform(pixel );

                // nastavi pixel v konvertovanom obrazku na konvertovany pixel
                colorImageRaster.setPixel(x, y, pixel);
            }
        }
    }

    /**
     * Obnovi obrazok do povodnej farebnej podoby.
     */
    public void resetFilter() {
        // No copy is needed because the filters never modify originalImage.
        colorizedImage = originalImage;

        fireChanged();
    }

    /**
     * Vykresli obrazok posunuty o referencny bod.
     */
    @Override
    public void draw(Graphics2D g2d) {
        super.draw(g2d);
        // Offsetting by the reference point puts that pixel on the node origin. With reference
        // (10,20), the top-left corner lands at (-10,-20).
        g2d.drawImage(colorizedImage, -referencePointX, -referencePointY, null);
    }

    /**
     * Zobrazuje textovu reprezentaciu objektu.
     *
     * @return textova reprezentacia.
     */
    @Override
    public String toString() {
        return super.toString() + ", imageFile=" + imageFileString + ", referencePointX=" + referencePointX +
                ", referencePointY=" + referencePointY;
    }

    /**
     * Implementations overwrite the samples in place. The same array is then written to the
     * result.
     */
    private interface PixelTransformation {
        void transform(int[] pixel);
    }
}
