// Stand-in for the Baidu map SDK's overlay (com.baidu.lbsyun, not served here).
package com.baidu.mapapi.map;

public class Overlay {
}
