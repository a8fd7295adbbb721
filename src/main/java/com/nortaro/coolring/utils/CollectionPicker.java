package com.nortaro.coolring.utils;

import java.util.List;

/**
 * List helper of the program.
 */
public final class CollectionPicker {

    private CollectionPicker() {
    }

    public static final class Selector {

        private Selector() {
        }

        /**
         * The n-th element counted from the end: pick(1, list) is the last element. The list
         * must hold at least n elements.
         */
        public static Object pick(int n, List<?> list) {
            return list.get(list.size() - n);
        }
    }
}
