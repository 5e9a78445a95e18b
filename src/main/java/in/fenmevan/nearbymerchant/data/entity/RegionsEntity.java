/*
 * Models a region tree. It is a list of records, and each record names a city, area and region by
 * id and name, with an address, a weight and its own list of buildings, each with an id, weight
 * and name. Plain accessors store and return values as given, and the setters keep the lists they
 * are handed.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class RegionsEntity {

    /**
     * Null until setRecords runs, so an instance that is never filled yields null rather than an
     * empty list.
     */
    private List<RecordsEntity> records;

    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private int cityid;
        private int areaid;
        /**
         * Weights are only stored; no code here sorts records or buildings by them.
         */
        private int weight;
        private String address;
        private int regionid;
        private String cityname;
        private String areaname;
        private String regionname;
        /**
         * Each record keeps its own buildings list, so buildings are grouped under their region
         * record; a building has no link back to it.
         */
        private List<BuildingsEntity> buildings;

        /**
         * Ids are ints, so 0 is also what an id reads when it was never set.
         */
        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setRegionid(int regionid) {
            this.regionid = regionid;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public void setBuildings(List<BuildingsEntity> buildings) {
            this.buildings = buildings;
        }

        public int getCityid() {
            return cityid;
        }

        public int getAreaid() {
            return areaid;
        }

        public int getWeight() {
            return weight;
        }

        public String getAddress() {
            return address;
        }

        public int getRegionid() {
            return regionid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getRegionname() {
            return regionname;
        }

        public List<BuildingsEntity> getBuildings() {
            return buildings;
        }

        /**
         * Static, so it can be created without a record; its weight is separate from the enclosing
         * record's weight.
         */
        public static class BuildingsEntity {
            private int buildingid;
            private int weight;
            private String buildingname;

            public void setBuildingid(int buildingid) {
                this.buildingid = buildingid;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public void setBuildingname(String buildingname) {
                this.buildingname = buildingname;
            }

            public int getBuildingid() {
                return buildingid;
            }

            public int getWeight() {
                return weight;
            }

            public String getBuildingname() {
                return buildingname;
            }
        }
    }
}
