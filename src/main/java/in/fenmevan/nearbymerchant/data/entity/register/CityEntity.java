/*
 * Holds one area, named by area_name, with its list of cities, each an int city_no and a
 * city_name, exposed through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class CityEntity {
    private String area_name;
    private List<CitiesEntity> cities;

    public static class CitiesEntity {
        /**
         * city_no reads 0 when never set.
         */
        private int city_no;
        private String city_name;

        public int getCity_no() {
            return city_no;
        }

        public String getCity_name() {
            return city_name;
        }
    }

    public String getArea_name() {
        return area_name;
    }

    public List<CitiesEntity> getCities() {
        return cities;
    }
}
