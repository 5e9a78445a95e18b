/*
 * Region data in two parts: one located region and a list of regions. Each entry is an id and a
 * name, both held as strings and exposed through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class RegionInfoEntity {
    private RegionsEntity locate_region;
    private List<RegionsEntity> regions;

    public static class RegionsEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public RegionsEntity getLocate_region() {
        return locate_region;
    }

    public List<RegionsEntity> getRegions() {
        return regions;
    }
}
