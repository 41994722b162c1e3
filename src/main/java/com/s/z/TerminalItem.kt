package com.s.z

/** One entry of a terminal's data list. */
class TerminalItem
