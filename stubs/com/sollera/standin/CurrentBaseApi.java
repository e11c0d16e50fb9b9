// Stand-in for the rental company's API server (used by tests and the start command): current API, base services.
package com.sollera.standin;

import java.io.IOException;
import java.io.InputStream;

/** Start page and other base values by key, version check, pages (banners, activities), their pictures. */
final class CurrentBaseApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // HomeService.sendZcxz: keys=app_startup_page, app_show_diff_store, ... (comma separated) → ZcxzData
        r.get("/api/v1/base_services/get_base_value", q -> Views.baseValues(q.state, q.required("keys", "缺少参数keys")));
        // MineService.sendVersion → VersionData
        r.get("/api/v1/base_services/check_new_version", q -> q.state.appVersion.deepCopy());
        // HomeService.sendBanner: page_type=banner|activity → List<BannerData>
        r.get("/api/v1/pages", q -> Views.pages(q.state, q.param("page_type"), q.number("city_id") == null ? null : q.integer("city_id", 0)));
        // The pictures and pages seed.json links to ({base}/static/...), shipped in static/ beside it
        r.get("/static/{dir}/{file}", q -> staticFile(q.path("dir") + "/" + q.path("file")));
    }

    private static Router.Raw staticFile(String name) throws IOException {
        try (InputStream in = CurrentBaseApi.class.getResourceAsStream("static/" + name)) {
            if (in == null || name.contains("..")) throw new ApiError(404, ApiError.FAIL, "文件不存在");
            return new Router.Raw(name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", in.readAllBytes());
        }
    }
}
