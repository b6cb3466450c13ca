/*
 * Stand-in for the game's il2cpp engine library, which these machines lack.
 * It holds nothing: it only lets ModLoader.ll() load a library of that name.
 */
