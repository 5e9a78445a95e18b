/*
 * Nests areas and their cities: each record carries a numeric areaid, an areaname and a list of
 * cities, and each city has a numeric cityid and a name. Ids are ints, so an unset id reads as 0.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class CityInfoEntity {
    private List<RecordsEntity> records;

    public static class RecordsEntity {
        private int areaid;
        private String areaname;
        /**
         * Null, not empty, when unset, so callers check it before walking an area's cities.
         */
        private List<CitiesEntity> cities;

        public static class CitiesEntity {
            private int cityid;
            private String cityname;

            public int getCityid() {
                return cityid;
            }

            public String getCityname() {
                return cityname;
            }
        }

        public int getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public List<CitiesEntity> getCities() {
            return cities;
        }
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }
}
