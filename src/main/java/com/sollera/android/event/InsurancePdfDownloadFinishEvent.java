/*
 * Carries a file path string, null until setPdfPath is called. The setter returns this, so it
 * chains with the base setters.
 */
package com.sollera.android.event;

public class InsurancePdfDownloadFinishEvent extends BaseRemoteEvent<InsurancePdfDownloadFinishEvent> {

    /**
     * pdf文件路径
     */
    private String pdfPath;

    public String getPdfPath() {
        return pdfPath;
    }

    public InsurancePdfDownloadFinishEvent setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
        return this;
    }
}
