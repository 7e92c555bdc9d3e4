package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Scene;

/**
 * Holds Scene items under "scenes"; getScenes returns null until a list is read.
 */
public class ScenesData {

    private List<Scene> scenes;

    public List<Scene> getScenes() {
        return scenes;
    }
}
