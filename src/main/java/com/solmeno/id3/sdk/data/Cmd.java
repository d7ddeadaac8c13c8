/*
 * Pairs a command name with a value. createCmd passes straight to Factory.createCmd, which builds
 * a DataCmd whose name is fixed and whose value can later be swapped through setData; the outer
 * class holds no state itself.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** A device command: a name and its value (integers as Integer). */
public class Cmd implements Serializable {

    public static DataCmd<Object> createCmd(String name, Object value) {
        return Factory.createCmd(name, value);
    }

    public static class DataCmd<T> extends Cmd {

        private String name;
        private T data;

        public DataCmd(String name, T data) {
            this.name = name;
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public T getData() {
            return data;
        }

        /**
         * Changes the value in place, so every holder of this same instance, such as a device's
         * command map, sees it.
         */
        public void setData(T data) {
            this.data = data;
        }
    }

    public static class Factory {

        public static DataCmd<Object> createCmd(String name, Object value) {
            return new DataCmd<>(name, value);
        }
    }
}
