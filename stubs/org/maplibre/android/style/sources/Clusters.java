// Part of the GeoJsonSource stand-in: groups point features into clusters for each zoom up to
// clusterMaxZoom, level by level from the top down (a cluster at zoom z is made of items of zoom
// z + 1 within clusterRadius pixels of 256-px tiles). A cluster's id is its index among the
// clusters formed at its zoom times 32 plus that zoom, so rebuilding from the same data finds it.
package org.maplibre.android.style.sources;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Projection;
import org.maplibre.geojson.Feature;

final class Clusters {
    private final List<List<Item>> levels = new ArrayList<>();
    private final List<List<Item>> formed = new ArrayList<>();

    private static final class Item {
        double x;
        double y;
        int count = 1;
        Feature feature;
        final List<Item> children = new ArrayList<>();
    }

    /** Features that are not points stay outside the clusters at every zoom. */
    Clusters(List<Feature> features, double radius, int maxZoom, int minPoints) {
        List<Item> items = new ArrayList<>();
        List<Item> others = new ArrayList<>();
        for (Feature feature : features) {
            Item item = new Item();
            item.feature = feature;
            JsonObject geometry = feature.geometry();
            if (geometry != null && "Point".equals(geometry.get("type").getAsString())) {
                JsonArray c = geometry.getAsJsonArray("coordinates");
                double[] world = Projection.world(new LatLng(c.get(1).getAsDouble(), c.get(0).getAsDouble()), 0);
                item.x = world[0];
                item.y = world[1];
                items.add(item);
            } else {
                others.add(item);
            }
        }
        for (int z = 0; z <= maxZoom + 1; z++) {
            levels.add(null);
            formed.add(new ArrayList<>());
        }
        levels.set(maxZoom + 1, items);
        for (int z = maxZoom; z >= 0; z--) {
            levels.set(z, cluster(levels.get(z + 1), z, radius / Math.pow(2, z), minPoints));
        }
        for (List<Item> level : levels) {
            level.addAll(others);
        }
    }

    private List<Item> cluster(List<Item> items, int zoom, double radius, int minPoints) {
        List<Item> out = new ArrayList<>();
        boolean[] used = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            if (used[i]) {
                continue;
            }
            Item cluster = new Item();
            cluster.count = 0;
            for (int j = i; j < items.size(); j++) {
                Item item = items.get(j);
                if (!used[j] && Math.hypot(item.x - items.get(i).x, item.y - items.get(i).y) <= radius) {
                    used[j] = true;
                    cluster.children.add(item);
                    cluster.count += item.count;
                    cluster.x += item.x * item.count;
                    cluster.y += item.y * item.count;
                }
            }
            if (cluster.children.size() < 2 || cluster.count < minPoints) {
                out.addAll(cluster.children);
                continue;
            }
            cluster.x /= cluster.count;
            cluster.y /= cluster.count;
            // The ids differ from those of supercluster, which MapLibre's clustering uses and
            // which builds an id from the seed item's index and zoom + 1. Here the second cluster
            // formed at zoom 3 gets 1 * 32 + 3 = 35, and expansionZoom gives 35 % 32 + 1 = 4.
            long id = formed.get(zoom).size() * 32L + zoom;
            formed.get(zoom).add(cluster);
            JsonObject json = new JsonObject();
            json.addProperty("type", "Feature");
            json.addProperty("id", id);
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            LatLng at = Projection.unworld(cluster.x, cluster.y, 0);
            JsonArray coordinates = new JsonArray();
            coordinates.add(at.getLongitude());
            coordinates.add(at.getLatitude());
            geometry.add("coordinates", coordinates);
            json.add("geometry", geometry);
            JsonObject properties = new JsonObject();
            properties.addProperty("cluster", true);
            properties.addProperty("cluster_id", id);
            properties.addProperty("point_count", cluster.count);
            // From 10000 points supercluster rounds to whole thousands ("12k"), but this keeps one
            // decimal: for 12345, Math.round(123.45) gives 123, then 12.3, so "12.3k".
            properties.addProperty("point_count_abbreviated", cluster.count >= 1000 ? Math.round(cluster.count / 100.0) / 10.0 + "k" : String.valueOf(cluster.count));
            json.add("properties", properties);
            cluster.feature = Feature.fromJson(json);
            out.add(cluster);
        }
        return out;
    }

    /** The features shown at a zoom (a zoom over clusterMaxZoom shows the plain features). */
    List<Feature> at(int zoom) {
        List<Feature> features = new ArrayList<>();
        for (Item item : levels.get(Math.max(0, Math.min(zoom, levels.size() - 1)))) {
            features.add(item.feature);
        }
        return features;
    }

    int expansionZoom(Feature cluster) {
        return (int) (clusterId(cluster) % 32) + 1;
    }

    List<Feature> children(Feature cluster) {
        List<Feature> features = new ArrayList<>();
        for (Item child : find(cluster).children) {
            features.add(child.feature);
        }
        return features;
    }

    List<Feature> leaves(Feature cluster) {
        List<Feature> leaves = new ArrayList<>();
        collect(find(cluster), leaves);
        return leaves;
    }

    private static void collect(Item item, List<Feature> leaves) {
        if (item.children.isEmpty()) {
            leaves.add(item.feature);
        }
        for (Item child : item.children) {
            collect(child, leaves);
        }
    }

    private Item find(Feature cluster) {
        long id = clusterId(cluster);
        int zoom = (int) (id % 32);
        if (zoom >= formed.size() || id / 32 >= formed.get(zoom).size()) {
            throw new IllegalArgumentException("No cluster with the specified id");
        }
        return formed.get(zoom).get((int) (id / 32));
    }

    private static long clusterId(Feature cluster) {
        if (!cluster.properties().has("cluster_id")) {
            throw new IllegalArgumentException("The feature is not a cluster");
        }
        return cluster.properties().get("cluster_id").getAsLong();
    }
}
