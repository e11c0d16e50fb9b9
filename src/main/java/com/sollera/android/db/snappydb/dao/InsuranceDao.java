/*
 * Stores a path per insurance URL as a string entry keyed "INSURANCE_PDF_PATH:" plus the URL; a
 * failed read yields the empty string and a failed write is dropped silently.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InsuranceDao extends BaseDao {
    private final String INSURANCE_PDF_PATH = "INSURANCE_PDF_PATH:";

    public String getPdfPathByInsuranceUrl(String url) {
        return super.getString(INSURANCE_PDF_PATH + url);
    }

    public void putPdfPathByInsuranceUrl(String url, String path) {
        super.putString(INSURANCE_PDF_PATH + url, path);
    }

}
