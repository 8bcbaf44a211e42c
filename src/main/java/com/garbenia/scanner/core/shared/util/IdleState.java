package com.garbenia.scanner.core.shared.util;

public final class IdleState extends SharedStateBase {
    /**
     * One shared instance; equals is not overridden, so compare by identity.
     */
    public static final IdleState INSTANCE = new IdleState();

    /**
     * What Context.observeConnectivity() sends while a network is up (its Unit), as the screens compare it.
     */
    public static final Object Online = kotlin.Unit.INSTANCE;
}
