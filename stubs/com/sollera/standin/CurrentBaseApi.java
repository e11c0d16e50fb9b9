// Stand-in for the rental company's API server (used by tests and the start command): current API, base services.
package com.sollera.standin;

/** Start page and other base values by key, version check, pages (banners, activities). */
final class CurrentBaseApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // HomeService.sendZcxz: keys=app_startup_page, app_show_diff_store, ... (comma separated) → ZcxzData
        r.get("/api/v1/base_services/get_base_value", q -> Views.baseValues(q.state, q.required("keys", "缺少参数keys")));
        // MineService.sendVersion → VersionData
        r.get("/api/v1/base_services/check_new_version", q -> q.state.appVersion.deepCopy());
        // HomeService.sendBanner: page_type=banner|activity → List<BannerData>
        r.get("/api/v1/pages", q -> Views.pages(q.state, q.param("page_type"), q.number("city_id") == null ? null : q.integer("city_id", 0)));
    }
}
