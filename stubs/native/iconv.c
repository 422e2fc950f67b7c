/* Stand-in for libiconv: GameActivity loads it before libtankio; nothing here calls into it. */
