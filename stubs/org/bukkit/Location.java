// Plain stand-in for Bukkit's Location: nothing here reads its coordinates.
package org.bukkit;

public class Location {
}
