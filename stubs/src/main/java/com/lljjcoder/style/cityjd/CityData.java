// Stand-in for the city picker library (JDCityPicker): the city list it picks from.
package com.lljjcoder.style.cityjd;

final class CityData {
    /**
     * Five provinces with a few cities and districts each, where the library's own list holds far
     * more.
     */
    static final String JSON = "["
            + "{\"name\":\"北京市\",\"city\":["
            + "{\"name\":\"北京市\",\"area\":[\"东城区\",\"西城区\",\"朝阳区\",\"海淀区\"]}]},"
            + "{\"name\":\"上海市\",\"city\":["
            + "{\"name\":\"上海市\",\"area\":[\"黄浦区\",\"徐汇区\",\"浦东新区\"]}]},"
            + "{\"name\":\"广东省\",\"city\":["
            + "{\"name\":\"广州市\",\"area\":[\"天河区\",\"越秀区\"]},"
            + "{\"name\":\"深圳市\",\"area\":[\"南山区\",\"福田区\"]}]},"
            + "{\"name\":\"浙江省\",\"city\":["
            + "{\"name\":\"杭州市\",\"area\":[\"西湖区\",\"上城区\"]},"
            + "{\"name\":\"宁波市\",\"area\":[\"海曙区\",\"江北区\"]}]},"
            + "{\"name\":\"江苏省\",\"city\":["
            + "{\"name\":\"南京市\",\"area\":[\"玄武区\",\"鼓楼区\"]},"
            + "{\"name\":\"苏州市\",\"area\":[\"姑苏区\",\"吴中区\"]}]}"
            + "]";

    private CityData() {
    }
}
