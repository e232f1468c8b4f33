package com;

import android.view.View;
import android.view.ViewGroup;

/**
 * A Scene tracks a scene root View hierarchy and the action to run when the scene is exited.
 */
public class Scene {
    /**
     * The root of the Scene View hierarchy.
     */
    private ViewGroup sceneRoot;

    // Pending scene changes
    private Runnable pendingExit;

    public Scene(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    /**
     * Sets the action that exit runs while this scene is the current one of its root.
     */
    public void setExitAction(Runnable action) {
        pendingExit = action;
    }

    /**
     * Gets the currently started scene stored as tag on the view.
     * @param view the View in the view hierarchy run by the currently started scene
     * @return
     */
    static Scene getCurrentScene(final View view) {
        // Returns null if no scene was stored on this view. A different object stored under this
        // key causes a ClassCastException.
        return (Scene)view.getTag(ResourceIds.Id.transition_current_scene);
    }

    /**
     * Stores the currently started scene as tag on the view.
     * @param view the View to set the currently started scene on
     * @param scene the scene to set as currently started
     */
    static void setCurrentScene(final View view, final Scene scene) {
        view.setTag(ResourceIds.Id.transition_current_scene, scene);
    }

    /**
     * Exit this scene. Runs the pending exit action if this scene is the current scene of its root.
     */
    public void exit() {
        // Runs only while this scene is still the one stored on its root; once another scene is
        // set there, exit does nothing.
        if (Scene.getCurrentScene(sceneRoot) == this && pendingExit != null) {
            pendingExit.run();
        }
    }
}
