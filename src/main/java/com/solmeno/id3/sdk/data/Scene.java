/*
 * A scene of a home, holding one rule per device in sceneRuleList. equals and hashCode rely on
 * sceneCode only.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/** A scene of a home: one rule per device; equal by sceneCode, "" when unsaved. */
public class Scene implements Serializable {

    /**
     * Starts as "" rather than null. All unsaved scenes are therefore equal to each other and
     * share a hash code, so a HashSet of three new scenes keeps just one.
     */
    private String sceneCode = "";
    private String sceneName;
    private String sceneLogo;
    private String areaCode;
    private ArrayList<Rule> sceneRuleList = new ArrayList<>();

    public String getSceneCode() {
        return sceneCode;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneLogo() {
        return sceneLogo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Returns the live rule list; callers edit the scene through it.
     */
    public ArrayList<Rule> getSceneRuleList() {
        return sceneRuleList;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scene && Objects.equals(sceneCode, ((Scene) o).sceneCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(sceneCode);
    }
}
