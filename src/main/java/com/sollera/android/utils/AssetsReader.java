/*
 * Reads a whole text file into one String, either from the app's assets through the application
 * instance or from a filesystem path for unit tests. Both methods read line by line with a
 * BufferedReader and append the lines with no separator, so line breaks are lost. Read errors are
 * printed and rethrown as IOException, and the readers are closed in finally.
 */
package com.sollera.android.utils;

import com.sollera.android.ApplicationReocar_;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsReader {

    /**
     * 读取assets文件夹下文件数据.
     */
    public static String readFile(String assetsFile) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader br = null;
        try {

            InputStream stream = ApplicationReocar_.getInstance().getResources().getAssets().open(assetsFile);
            // Assets are decoded as UTF-8 here, while readFileForUnitTest uses FileReader and so
            // the platform default charset.
            reader = new InputStreamReader(stream, "UTF-8");
            br = new BufferedReader(reader);
            String data = "";
            while ((data = br.readLine()) != null) {
                builder.append(data);
            }
        } catch (Exception e1) {
            // Read failures are printed and passed to the caller as an IOException.
            e1.printStackTrace();
            throw e1 instanceof IOException ? (IOException) e1 : new IOException(e1);
        } finally {
            // Closing happens in finally so the stream is released on both success and failure; an
            // IOException thrown by close leaves the method in place of any earlier exception.
            if (br != null) {
                br.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
        return builder.toString();
    }

    /**
     * 读取文件系统文件数据,只供unit testing用.
     */
    public static String readFileForUnitTest(String assetsFile) throws IOException {
        StringBuilder builder = new StringBuilder();
        File testFile = new File(assetsFile);
        FileReader reader = null;
        BufferedReader br = null;
        try {
            reader = new FileReader(testFile);
            br = new BufferedReader(reader);
            String data = "";
            while ((data = br.readLine()) != null) {
                builder.append(data);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            throw e1;
        } finally {
            if (br != null) {
                br.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
        return builder.toString();
    }

}
