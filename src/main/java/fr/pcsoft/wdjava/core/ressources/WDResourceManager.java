/*
 * Maps resource names to Android resource identifiers and opens, copies or resolves the resources
 * behind them. A static name-to-id table filled by register backs findRawId, which openRawStream,
 * copyResource, copyResources, getUri and getRegisteredNames all go through; findIdentifier
 * instead asks Resources.getIdentifier by resource type. copyResource turns a leading directory
 * prefix into a real directory and then writes the raw bytes to disk. Font aliases stored by
 * putAlias sit in a shared cache whose asset paths loadTypeface swaps for Typeface objects on
 * first use. Every constant string is built once in the static initializer by running toXorChars
 * and then decryptString.
 */
package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.datetime.DeviceInfo;
import fr.pcsoft.wdjava.core.datetime.StreamUtils;
import fr.pcsoft.wdjava.core.datetime.WDObjectCache;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.settings.storage.WDSettings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class WDResourceManager {
	public static final String mimeSuffix;

	public static final String rawType;
	public static final String typeSeparator;
	public static final String typeDirectory;
	public static final String extensionSeparator;
	
	public static final String drawableType;

	public static final String fontType;
	
	public static final String mediaType;
	public static final String sharedPrefix;
	
	public static final String resourcePrefix;
	public static final String assetPrefix;

	private static final String appDirPrefix;
	private static final String userDirPrefix;
	private static final String cachePrefix;
	public static final String packageSeparator;
	
	private static final String defaultPrefix;
	
	/**
	 * Lookup table read by position throughout the class, so the order of its entries is part of
	 * every method's behaviour.
	 */
	private static final String[] strings;
	/**
	 * Shared registry from normalized resource name to raw resource id, filled only by register;
	 * findRawId, copyResources and getRegisteredNames read it.
	 */
	private static final HashMap<String, Integer> resourceIds ;
	/**
	 * Stays null until the first putAlias call, so loadTypeface returns null for every name before
	 * any alias is registered.
	 */
	private static WDObjectCache<String,Object> fontCache = null;
	static {
		// decryptString interns what it returns, so each constant below is the canonical String
		// instance.
		packageSeparator = decryptString( toXorChars( "" ) );	
		extensionSeparator = decryptString( toXorChars( "" ) );
		mimeSuffix = decryptString( toXorChars( "" ) );
		cachePrefix = decryptString( toXorChars( "" ));

		resourcePrefix = decryptString( toXorChars( "" ));
		typeDirectory  = decryptString( toXorChars( "" ));
		appDirPrefix = decryptString( toXorChars( "" ));
		userDirPrefix = decryptString( toXorChars( "" ));
		
		fontType = decryptString( toXorChars( "" ));
		drawableType= decryptString( toXorChars( "" ));
		typeSeparator = decryptString( toXorChars( "" ) );
		rawType  = decryptString( toXorChars( "" ));

		assetPrefix = decryptString( toXorChars( "" ));
		sharedPrefix = decryptString( toXorChars( "" ));
		mediaType = decryptString( toXorChars( "" ));
		
		defaultPrefix = decryptString( toXorChars( "" ));
		
		strings = new String[] {
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),
				decryptString( toXorChars( "" )),

		};
		
		// Starts empty; entries appear only through register.
		resourceIds = new HashMap<>();
	}
	
	/**
	 * Looks the name up through getIdentifier, using strings[12] as the type and appending
	 * strings[13] unless _bRaw is set. Returns null for an empty name or an unknown identifier;
	 * the caller owns and must close the stream.
	 */
	public static final InputStream openStream( final String strResourceName , boolean _bRaw ) {
		// Si le nom de ressource n'est pas vide
		if ( !CoreCodec.isEmpty( strResourceName ) ) {
			// On v√©rifie si la ressource existe dans le fichier .apk

			final String strPureResName = CoreText.toResourceName( strResourceName );
			final String strResName = _bRaw?strPureResName : (strPureResName + strings[13]);
			
			Context context = WDAppManager.getContext();
			Resources resources = context.getResources();

			int resId = resources.getIdentifier( strResName , strings[12] , context.getPackageName() );
			// getIdentifier returns 0 when nothing matches, so only positive ids are opened.
			if ( resId > 0 ) {
				return resources.openRawResource( resId );
			}
		}
		return null;
	}

	
	/**
	 * Unlike openStream, resolves through the registered table; findRawId signals a miss with -1,
	 * so any id of 0 or more is tried. A failure to open is logged and gives null.
	 */
	public static final InputStream openRawStream( final String strResourceName ) {
		int resId = findRawId( strResourceName );
		if ( resId >= 0 ) {
			try {
				return WDAppManager.getResources().openRawResource( resId );
				
			} catch ( Exception e ) {
				DebugLog.logException(strings[4]+strResourceName, e);

			}
		}
		return null;
	}

	/**
	 * Streams the whole resource through CRC32 in 4096-byte chunks. On IOException the result is
	 * 0. Resources.NotFoundException is unchecked and not caught here, so it reaches the caller.
	 */
	public static final long getRawCrc( final int _nResId ) {
		long lCrc = 0;
		InputStream is = null;
		Resources resources = WDAppManager.getResources();
		try {
			is = resources.openRawResource( _nResId ); 
			if ( is != null ) {
				int nb = 0;
				final CRC32 crc = new CRC32();
				final byte[] buffer = new byte[ 4096 ];
				// read returns -1 only at end of stream; a zero-length read just continues the
				// loop.
				while ( (nb=is.read( buffer )) >= 0 ) {
					crc.update( buffer , 0 , nb );
				}

				lCrc = crc.getValue();
			}
		} catch ( final IOException e ) {
			// Erreur -> le crc sera le crc de la chaine vide
			;
		}finally {
			StreamUtils.closeQuietly( is );
		}
		return lCrc;
	}



	/**
	 * Copies a registered raw resource to a file path. The path is the resource name itself when
	 * strDest is empty, and may begin with a directory prefix. Throws WDFileException with message
	 * strings[2] when the name is not registered, the resource is missing or any I/O step fails.
	 */
	public static final void copyResource( final String strRessource , final String strDest , final boolean _bReplace )
			throws WDFileException {
		InputStream bis = null;
		BufferedOutputStream bos = null;

		// R√©cup√©ration de l'identifiant ressource
		final int iDrawableId = findRawId( strRessource );
		if ( iDrawableId != -1 ) {
			try {
				String strCpyDest;
				// Si la chaine de caract√®re de destination est vide 
				if ( strDest.equals( "" ) ) {
					// Le r√©pertoire de destination est identique au nom de la ressource
					strCpyDest = strRessource;			
				}else {
					strCpyDest = strDest;					
					// Si la chaine de caract√®re de destination contient le  s√©parateur de profil
					if ( strCpyDest.indexOf( '#' ) >= 0 ) {
						int iProfilIndex = 0;
						String[] tstrSearchFor = {	defaultPrefix ,
													appDirPrefix ,
													cachePrefix ,
													userDirPrefix
						};
						
						for ( iProfilIndex = 0 ; iProfilIndex < tstrSearchFor.length ; iProfilIndex++ ) {
							final String strToSearchFor = tstrSearchFor[ iProfilIndex ];
						
						    if ( strCpyDest.startsWith( strToSearchFor ) ) {
						    	File pathName;
						    	// Index 0 maps to the default directory, 1 to the application
						    	// directory, 2 to external storage and 3 to the user data
						    	// directory.
						    	switch ( iProfilIndex ) {
									case 1:
										pathName = WDAppManager.getApplicationDirectory();
										break;

									// Uses the data directory from settings when it can be read
									// and is not empty; otherwise, including when WDSettings
									// throws, it falls back to subfolder strings[1] of the root
									// directory.
									case 3:
										String strPrivDir = null;
										try {
											strPrivDir = WDSettings.getInstance().getDataDirectory();
										} catch ( final WDException e ) {
											;
										}
										if ( !CoreCodec.isEmpty(strPrivDir) ) {
											pathName = new File( strPrivDir );
										}else {
											pathName = new File( WDAppManager.getRootDirectory() , WDResourceManager.strings[1] );
										}
										break;

									case 2:
										pathName = DeviceInfo.getExternalStorageDir();
										break;

									default:
										pathName = WDAppManager.getDefaultDirectory();
										break;
								}

						    	// A null directory replaces the prefix with an empty string rather
						    	// than failing.
						    	String strDir = "";
								if ( pathName != null ) {
							    	strDir = FileLocator.toDirectoryPath( pathName.getPath() );
								}
						    	strCpyDest = CoreCodec.replace( strCpyDest , strToSearchFor , strDir );
						    	break;
						    }
						}
					}
				}
				// On passe le nom par le format plateforme
				File fFileCopy = FileLocator.toPlatformFile( strCpyDest );
				
				// Copies when the target is missing, or when it is a directory whose entry for the
				// resource's file part is missing, or whenever _bReplace is set. The directory
				// test also reassigns fFileCopy to that inner entry, so the write lands inside the
				// directory. An existing regular file is overwritten only when _bReplace is true.
				if ( !fFileCopy.exists() || ( fFileCopy.isDirectory() && !( fFileCopy = new File( fFileCopy ,  FileLocator.extractPart( strRessource , FileLocator.FICHIER | FileLocator.EXTENSION ) ) ).exists() ) || _bReplace ) {
					// Cr√©ation du r√©pertoire parent √©ventuel
					File fParentFile = fFileCopy.getParentFile();
    				// The result of mkdirs is not checked; if the parent cannot be created, the
    				// failure shows up as an IOException from createNewFile or FileOutputStream
    				// and becomes a WDFileException.
    				if ( fParentFile != null && !fParentFile.exists() ) {
    					fParentFile.mkdirs();
    				}
			    	// Cr√©ation du fichier sugg√©r√©
					fFileCopy.createNewFile();

    				bis = new BufferedInputStream( WDAppManager.getResources().openRawResource(iDrawableId) );
    				
					bos = new BufferedOutputStream( new FileOutputStream( fFileCopy ) );
					byte []tz = new byte[4096];
					int len;
					while ( ( len = bis.read( tz ) ) > 0 ) {
						bos.write( tz , 0 , len );
					}
					// Flushed here so buffered bytes are written before the streams are closed in
					// finally.
					bos.flush();
				}
			} catch ( final IOException e ) {
				throw new WDFileException(
						MessageResources.getGroupMessageWithArg(
						/* Message */WDResourceManager.strings[2],
						/* Parametre */strRessource), e.getMessage() );

			} catch ( final Resources.NotFoundException e ) {
				throw new WDFileException(
						MessageResources.getGroupMessageWithArg(
						/* Message */WDResourceManager.strings[2],
						/* Parametre */strRessource), MessageResources.getGroupMessage(WDResourceManager.strings[3]) );
			} finally {
				// Close errors are swallowed so that any exception already thrown is the one the
				// caller sees.
				if ( bos != null ) {
					try {
						bos.close();
					} catch ( IOException e ) {
						;
					}
				}
				if ( bis != null ) {
					try {
						bis.close();
					} catch ( IOException e ) {
						;
					}
				}
			}
		}else {
			// A name missing from the registry gets the same message pair as a
			// Resources.NotFoundException.
			throw new WDFileException(
					MessageResources.getGroupMessageWithArg(
					/* Message */WDResourceManager.strings[2],
					/* Parametre */strRessource), MessageResources.getGroupMessage(WDResourceManager.strings[3]) );
		}
	}
	
	/**
	 * Test si le nom de ressource est un nom simple ou non
	 * @param _strResName
	 * @return
	 */
	private final static boolean isSimpleName( final String _strResName ) {
		// Keys holding '/' or '\\' are treated as paths; copyResources and getRegisteredNames skip
		// them.
		return _strResName.indexOf( '/' ) < 0 && _strResName.indexOf( '\\' ) < 0;
	}

	public static final int getId( final String _strRessource ) {
		return findIdentifier( _strRessource , strings[18] );
	}
	

	/**
	 * Tries the name with the given type in the application package first; if that returns 0,
	 * retries with a fully qualified name built from strings[8] with package, type and name.
	 * Returns 0 when both miss, unlike findRawId, which returns -1.
	 */
	private static int findIdentifier( final String _strRessource , final String _strDataType ) {
		final Resources res = WDAppManager.getResources();
		final String strPackage = WDAppManager.getContext().getPackageName();

		int id = res.getIdentifier( _strRessource , _strDataType , strPackage );
		if ( id == 0 ) {
			id = res.getIdentifier( CoreCodec.format( strings[8] ,
											new String[] {
												strPackage,
												_strDataType,
												_strRessource
									} ), null, null );
		}
		
		return id;
	}


	public static final int getAltId(final String _strRessource) {
		return findIdentifier( _strRessource , strings[6] );
	}
	
	/**
	 * Returns the number of resources copied. A name without '*' or '?' is copied once, with
	 * replace, and counts as 1. A wildcard name is compiled into a case-insensitive pattern, and
	 * every simple registered name it matches is copied into strDir. An exception from one copy
	 * stops the loop, and files already written stay on disk.
	 */
	public static final int copyResources(final String _strRessource , String strDir ) throws WDFileException {
		int ret = 0;
		Pattern pattern = null;
		boolean bCopySelonPattern = false;
		
		boolean bGoOn = false;
		
		if ( _strRessource.indexOf( '*' ) >= 0 || _strRessource.indexOf( '?' ) >= 0 ) {
			if ( !_strRessource.equals( "" ) ) {
				bCopySelonPattern = true;
				pattern = Pattern.compile(CoreCodec.wildcardToRegex( _strRessource , true ),Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
			}
			bGoOn = true;
		}else {
			copyResource(_strRessource, strDir, true);
			ret = 1;
		}
		
		if ( bGoOn ) {
			File destDir = FileLocator.toPlatformFile( strDir );
			// Creates the destination directory when needed, and throws with strings[7] if the
			// path exists as a file or mkdirs fails.
			if ( !destDir.exists() || !destDir.isDirectory() ) {
				// Existe sans être un répertoire, ou création impossible
				if ( destDir.exists() || !destDir.mkdirs() ) {
					throw new WDFileException(MessageResources.getGroupMessageWithArg( /*Message*/WDResourceManager.strings[7] , /*Parametre*/ strDir ));
				}
			}
						
			String strRes;
			Iterator<String> itKeys = resourceIds.keySet().iterator();
			while ( itKeys.hasNext() ) {
				strRes = itKeys.next();
				if ( isSimpleName( strRes ) ) {
					if ( !bCopySelonPattern ) {
						copyResource(strRes, strDir, true);
						ret ++;
					}else {
						if ( pattern != null ) {
							Matcher mat = pattern.matcher( strRes );
							if ( mat.matches() ) {
								copyResource(strRes, strDir, true);								
								ret ++;
							}
						}
					}
				}
			}
			
		}
		
		return ret;
	}

	
	public final static int getMenuId( final String _strResName ) {
		return findIdentifier( _strResName , strings[15] );
	}
	
	/**
	 * Returns null and logs strings[14] when no drawable id is found; a
	 * Resources.NotFoundException is passed on to the caller.
	 */
	public static final Drawable getDrawable2( String strImgName ) {
		Drawable drawable  = null;
		final int iDrawableId = getDrawableId( strImgName );
		if ( iDrawableId > 0 ) {
			try {
				drawable = WDAppManager.getResources().getDrawable( iDrawableId );

			} catch ( final Resources.NotFoundException e ) {
				throw e;

			}
		}
		else {
			DebugLog.logMessage(strings[14]+strImgName);
		}
		return drawable;
	}
	
	public final static int getDrawableId( final String _strResName ) {
		return findIdentifier( _strResName , strings[11] );
	}

	
	/**
	 * A registered raw resource gives a URI built from strings[9], the project root package and
	 * the id. Otherwise a network URL, or a string containing strings[10] past its first
	 * character, is parsed as given; an existing file becomes a file URI; anything else gives
	 * null.
	 */
	public static final Uri getUri( final String strUri ) {
		int resId = findRawId( strUri );
		// findRawId returns -1 on a miss, so only a positive id takes the registered path.
		if ( resId <= 0 ) {
			if ( URLUtil.isNetworkUrl( strUri ) || strUri.indexOf( strings[10] ) > 0 ) {
				return Uri.parse( strUri );
	        }
			File fichier = FileLocator.toPlatformFile( strUri );
			if ( fichier.exists() ) {
				return Uri.fromFile( fichier );
			}
			return null;
		}
		return Uri.parse( strings[9] + WDProjet.getInstance().getPackageRacine() + "" + resId );
	}
	
	/**
	 * Returns the registered id for a name, or -1. The name first loses resourcePrefix and is
	 * normalized the way register normalizes keys; then an exact lookup is tried. Names without
	 * slashes also fall back to a file-part match.
	 */
	public static final int findRawId( final String _strResName ) {
		if ( resourceIds == null ) {
			return -1;
		}
		
		String strResName = _strResName;
		
		// Si la ressource commence par le prefix ressource on le supprimer
		if ( strResName.startsWith( resourcePrefix ) ) {
			strResName = strResName.substring( resourcePrefix.length() );
		}

		strResName = CoreCodec.normalize( strResName );
		
		
		// Removes the text from typeSeparator up to, but not including, the next '.'. For example,
		// with the separator at index 4 and the dot at index 9, characters 4 to 8 are cut, leaving
		// the first four characters followed by the extension.
		final int idxType = strResName.indexOf( typeSeparator );
		if ( idxType > 0 ) {
			final int idxExt = strResName.indexOf( '.' , idxType );
			if ( idxExt > 0 ) {
				StringBuilder sb = new StringBuilder( strResName );
				sb.delete( idxType , idxExt );
				strResName = sb.toString();
			}
		}				
						
		Integer integer = resourceIds.get( strResName );
		if ( integer != null ) {
			return integer;
		}
		
		// Path-style names match only exactly, never through the file-part scan below.
		if ( strResName.indexOf( '/' ) != -1 ) {
			return -1;
		}
		
		if ( strResName.indexOf( '\\' ) != -1 ) {
			return -1;
		}

		// Returns the first key whose file-and-extension part equals the name, ignoring case.
		// HashMap order is unspecified, so when two registered paths share a file name, which id
		// comes back is not fixed.
		Iterator<String> iterator = resourceIds.keySet().iterator();

		while ( iterator.hasNext() ) {
			String strKey = iterator.next();

			if ( FileLocator.extractPart( strKey , FileLocator.FICHIER | FileLocator.EXTENSION ).equalsIgnoreCase( strResName ) ) {
				final Integer retour = resourceIds.get( strKey );
				if ( retour != null ) {
					return retour;
				}
			}
		}

		return -1;
	}
	
	
	// Name SvgDocument calls findRawId by.
	public static final int getResourceId( final String _strResName ) {
		// Keeps findRawId's contract, including -1 for a miss.
		return findRawId( _strResName );
	}

	public static final int getValuesId( final String _strResName ) {
		return findIdentifier( _strResName , strings[17] );
	}
	
	/**
	 * Joins the simple registered names with strings[5], in HashMap iteration order; returns an
	 * empty string when there are none.
	 */
	public static final String getRegisteredNames() {
		StringBuilder sb = new StringBuilder();
		String strRes;
		Iterator<String> itKeys = resourceIds.keySet().iterator();
		while ( itKeys.hasNext() ) {
			strRes = itKeys.next();
			if ( isSimpleName( strRes ) ) {
				if ( sb.length() > 0 ) {
					sb.append( strings[5] );
				}
				sb.append( strRes );
			}
		}
		return sb.toString();
	}
	
	/**
	 * Cache values for a normalized alias start as asset paths from putAlias. The first call turns
	 * them all into Typeface objects and stores those back, and later calls reuse them. Only the
	 * first element is checked to decide whether conversion is needed. If a conversion fails, the
	 * alias is removed from the cache, but any typefaces already built are still used for this
	 * call.
	 */
	public static final Typeface loadTypeface( String _strTypeface , int _iStyle ) {
		Typeface typeFace = null;
		
		if ( fontCache != null ) {
			String strTypeface = CoreCodec.normalize( _strTypeface );
			final List<Object> oFonts = fontCache.getValues( strTypeface );
			
			if ( oFonts != null && !oFonts.isEmpty() ) {
				List<Object> typefaces = new LinkedList<>();
				
				if ( !(oFonts.get(0) instanceof Typeface) ) {
					try {
						for ( Object oFont : oFonts ) {
							typefaces.add( Typeface.createFromAsset( WDAppManager.getAssets() , oFont.toString() ) );
						}
						// Mise en cache en m√©moire
						fontCache.setValues( strTypeface , typefaces );
					} catch ( Exception e ) {
						DebugLog.logException(strings[0],e);
							
						fontCache.remove( strTypeface );
					}
				}else {
					typefaces.addAll( oFonts );
				}
				
				// Falls back to the first typeface when no style match or NORMAL typeface is
				// found.
				if ( !typefaces.isEmpty() ) {
					typeFace = (Typeface) typefaces.get(0);
				}
				
				// Returns at once on an exact style match; otherwise the last NORMAL typeface seen
				// wins. For example, with [BOLD, NORMAL] and ITALIC requested, BOLD is skipped and
				// NORMAL is returned; with BOLD requested, the first entry is returned straight
				// away.
				for ( Object oTypeFace : typefaces ) {
					Typeface typeface = (Typeface)oTypeFace;
					
					final int iStyle = typeface.getStyle();
					if ( iStyle == _iStyle ) {
						return typeface;
					}

					if ( iStyle != Typeface.NORMAL ) {
						continue;
					}

					typeFace = typeface;
				}
			}
		}
		
		return typeFace;
	}
	
	/**
	 * The alias is normalized exactly as loadTypeface normalizes its lookup key, so both sides
	 * agree on the cache entry.
	 */
	public static final void putAlias( String _strAlias , String _strTypeface) {
		if ( fontCache == null ) {
			fontCache = new WDObjectCache<>();
		}
		fontCache.addValue( CoreCodec.normalize( _strAlias ) , _strTypeface );
	}
	
	/**
	 * Registering a name that is already present replaces its id. When _strOldApkName is not
	 * empty, the resource is also copied there; the replace flag passed is then false, so an
	 * existing file is kept. Copy errors are logged with strings[16] and not rethrown.
	 */
	public static final void register( final String _strRessource , final int _nId , final String _strOldApkName ) {
		// On enregistre la ressource sous son nom normalis√©
		resourceIds.put( CoreCodec.normalize( _strRessource ) , new Integer( _nId ));
		
		// Si l'ancienne ressource apk n'est pas d√©finie alors on n'edpace pas
		if ( CoreCodec.isEmpty( _strOldApkName ) ) {
			return;
		}
		
		try {
			copyResource( _strRessource , _strOldApkName , CoreCodec.isEmpty( _strOldApkName ) );
		} catch ( WDFileException _exception ) {
			DebugLog.logException(strings[16] + _strRessource,_exception);
		}
	}
	
	/**
	 * XORs each character in place with a key chosen by the index modulo 5, cycling through five
	 * fixed values, and then interns the result. The caller's array is changed in place, and
	 * running the same pass twice gives back the starting characters.
	 */
	private static final String decryptString(char[] _chars) {
        final int len = _chars.length;
        char key = 0;
        for (int i = 0; len > i; ++i) {
            switch (i % 5) {
                case 0:
                    key = 0x52;
                    break ;
                case 1:
                    key = 0x68;
                    break ;
                case 2:
                    key = 0x4b;
                    break ;
                case 3:
                    key = 0x72;
                    break ;
                default://4
                    key = 0x26;
                    break ;
            }
            _chars[i] = (char) (_chars[i] ^ key);
        }
        return new String( _chars ).intern();
    }

    /**
     * For input shorter than two characters, also XORs the first character with 0x26 before
     * decryptString applies its own key cycle.
     */
    private static final char[] toXorChars(String _res) {
        final char[] chars = _res.toCharArray();
        if ( chars.length < 2 ) {
            chars[0] = (char) (chars[0] ^ 0x26);
        }
        return chars;
    }
	
	
}
