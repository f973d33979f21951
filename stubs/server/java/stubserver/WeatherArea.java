// Stand-in backend: the weather of cities (now, next hours, three days, advice, and a 15-day forecast), held in memory;
// an empty city asks for the first city held.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WeatherArea implements StubServer.Area {
    /** A city's detail (the WeatherDetailEntity fields) and its forecast days (the Weather15DayEntity.DataEntity fields). */
    public static final class City {
        public final Map<String, Object> detail = new LinkedHashMap<>();
        public final List<Map<String, Object>> forecast = new ArrayList<>();
    }

    public final Map<String, City> cities = new LinkedHashMap<>();

    public synchronized City city(String name) {
        return cities.computeIfAbsent(name, n -> {
            City city = new City();
            city.detail.put("city", n);
            return city;
        });
    }

    private synchronized City find(String name) throws StubServer.Refusal {
        City city = name == null || name.isEmpty() ? cities.values().stream().findFirst().orElse(null) : cities.get(name);
        if (city == null) {
            throw new StubServer.Refusal(1, "暂无该城市天气");
        }
        return city;
    }

    @Override
    public void register(StubServer server) {
        server.on("weather/detail", request -> find(request.param("city")).detail);
        server.on("weather/fifteen-days", request -> find(request.param("city")).forecast);
    }
}
