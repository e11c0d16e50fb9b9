// Stand-in for PdfViewPager's PDFPagerAdapter: one page of a local PDF file per pager page, drawn with Android's PdfRenderer,
// or with PDFBox on a host whose PdfRenderer can't (Robolectric has no native PDF renderer).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PdfRenderer renderer;
    private PDDocument document;

    /**
     * An unreadable file gives no pages. Where the host's PdfRenderer finds none (Robolectric 4.18 has
     * no native PDF renderer: no pages up to SDK 34; on SDK 35 it calls FileDescriptor.getOwnerId$,
     * which the JVM lacks), PDFBox reads the file.
     */
    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException | LinkageError e) {
            renderer = null;
        }
        if (renderer == null || renderer.getPageCount() == 0) {
            try {
                document = Loader.loadPDF(new File(pdfPath));
            } catch (IOException | RuntimeException e) {
                document = null;
            }
        }
    }

    @Override
    public int getCount() {
        if (document != null) return document.getNumberOfPages();
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        if (document != null) {
            try {
                BufferedImage page = new PDFRenderer(document).renderImage(position,
                        (float) context.getResources().getDisplayMetrics().widthPixels / document.getPage(position).getMediaBox().getWidth());
                int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
                image.setImageBitmap(Bitmap.createBitmap(pixels, page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
            } catch (IOException e) {
                // an unreadable page stays blank
            }
            container.addView(image);
            return image;
        }
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            float scale = (float) context.getResources().getDisplayMetrics().widthPixels / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(page.getWidth() * scale)),
                    Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            image.setImageBitmap(bitmap);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) renderer.close();
        renderer = null;
        try {
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
        document = null;
    }
}
