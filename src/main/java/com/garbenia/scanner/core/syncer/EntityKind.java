package com.garbenia.scanner.core.syncer;

/**
 * Base for named entity kinds; the name is fixed at construction.
 */
public abstract class EntityKind {
    public final String name;

    public EntityKind(String name) {
        this.name = name;
    }
}
