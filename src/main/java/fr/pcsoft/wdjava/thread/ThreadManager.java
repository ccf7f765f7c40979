package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.CallbackHandler;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.fenetre.AbstractFenetre;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Gestion des thread personnels à l'application.<br>
 */
public class ThreadManager {

	public final static String EMPTY = "";
	private final static String DEFAULT_NAME = decrypt(toChars(""));

	public final static int FLAG_INVOKE_HOOK = 1;
	public final static int FLAG_NO_CALLBACK_WAIT = 2;
	public final static int FLAG_DEFER_START = 4;

	private static HashMap threadMap = null;
	private static HashMap counterMap = null;
	private static HashMap semaphoreMap = null;
	private static HashMap signalMap = null;

	static{
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
	}

	/**
	 * Démarrage d'un thread utilisateur.<br>
	 *
	 * @param nom
	 *            : nom du thread utilisateur.
	 * @param cbk
	 *            : fonction callback a lancer.
	 * @param params
	 *            : paramètres à passer à la fonction callback.
	 * @param flags
	 *            : combinaison des constantes FLAG_xxx (invocation du hook, rattachement à la fenêtre du callback, démarrage différé).
	 * @param priority
	 *            : priorité du thread (au moins 1).
	 * @param timeout
	 *            : délai transmis au thread créé.
	 * @return : le thread créé
	 * @throws IllegalArgumentException si le nom est réservé ou déjà utilisé
	 */
	public synchronized static ManagedThreadBase startThread(String nom, WDCallback cbk, WDObjet[] params,
															 int flags, int priority, long timeout) throws IllegalArgumentException {

		String key = normalizeKey(nom);
		if(!isUserThreadName(key)){
			throw new IllegalArgumentException(MessageResources.getGroupMessageWithArg(_messages[3], nom));
		}
		if(threadMap == null){
			threadMap = new HashMap();
		}
		else{
			if(threadMap.containsKey(key)){
				throw new IllegalArgumentException(MessageResources.getGroupMessageWithArg(_messages[2], nom));
			}
		}

		DebugLog.assertTrue(priority >= 1, _messages[6]);

		WDParametre.traiterParametreTraitementNonBloquant(params);

		ManagedThreadBase threadRef = new CallbackThread(nom, priority, timeout, cbk, params);

		threadRef.setState(ManagedThreadBase.STATE_RUNNING);

		// Invocation du hook de début de thread uniquement si demandé
		if((flags & FLAG_INVOKE_HOOK) > 0){
			Class clazz = null;
			try{
				clazz = Class.forName(_messages[4]);
			}
			catch(ClassNotFoundException e){
				DebugLog.log(_messages[5]);
			}
			if(clazz != null){
				try{
					clazz.getMethod(_messages[1], new Class[]{ManagedThread.class}).invoke(null, new Object[]{threadRef});
				}
				catch(Exception e){
					WDErreurManager.handleException(e);
				}
			}
		}

		threadMap.put(key, threadRef);

		WDProjet.getInstance().notifCreationThreadWLSecondaire();

		Object parent = cbk.getOwner();

		// Récupération de la fenêtre utilisateur ?
		if((flags & FLAG_NO_CALLBACK_WAIT) <= 0 && parent != null){

			// Rattachement automatique à la fenêtre du callback
			if(parent instanceof AbstractFenetre){
				// Rattache directement la gestion thread a la fenêtre du thread
				((ThreadRegistry)parent).enregistrerThread(threadRef);
				threadRef.setRegistry((ThreadRegistry)parent);
				// Démarrage immédiat sauf si différé
				if((flags & FLAG_DEFER_START) == 0){
					threadRef.release();
				}
				return threadRef;
			}
		}

		LocalService serviceLocal = WDProjet.getInstance().getServiceLocal(true);
		if(serviceLocal != null){
			// Rattache le thread au service local
			serviceLocal.addThread(threadRef);
		}
		else{
			// Démarrage immédiat du thread de lancement du callback
			threadRef.release();
		}

		return threadRef;
	}

	/**
	 * Surcharge du démarrage d'un thread utilisateur.<br>
	 *
	 * @param nom
	 *            : nom du thread utilisateur.
	 * @param handlerCbk
	 *            : fonction callback (handler) à lancer.
	 * @param params
	 *            : paramètres à passer à la fonction callback.
	 * @param flags
	 *            : combinaison des constantes FLAG_xxx (invocation du hook, rattachement à la fenêtre du callback, démarrage différé).
	 * @param priority
	 *            : priorité du thread (au moins 1).
	 * @param timeout
	 *            : délai transmis au thread créé.
	 * @return : le thread créé
	 * @throws IllegalArgumentException si le nom est réservé ou déjà utilisé
	 */
	public static ManagedThreadBase startThread(String nom, CallbackHandler handlerCbk, WDObjet[] params,
												int flags, int priority, long timeout) throws IllegalArgumentException{
		return startThread(nom, WDCallback.fromHandler(handlerCbk, params != null ? params.length : 0), params, flags, priority, timeout);
	}

	public static StrictSemaphore getSemaphore(String nom, boolean creationAuto){
		Map map = getSemaphoreMap();

		synchronized(map){
			StrictSemaphore sem = (StrictSemaphore)map.get(normalizeKey(nom));
			if(sem != null || creationAuto == false){
				return sem;
			}
			return createSemaphore(nom);
		}
	}

	public static SignalFlag getSignal(String nom, boolean createIfNew, boolean syncMode){
		Map map = getSignalMap();

		synchronized(map){
			SignalFlag signal = (SignalFlag)map.get(normalizeKey(nom));
			if(signal != null || createIfNew == false){
				return signal;
			}
			return createSignal(nom, true, syncMode);
		}
	}

	public static CountingSemaphore getCounter(String nom, boolean createIfNew){
		Map map = getCounterMap();

		synchronized(map){
			CountingSemaphore counter = (CountingSemaphore)map.get(normalizeKey(nom));
			if(counter != null || createIfNew == false){
				return counter;
			}

			return createCounter(nom, 1, 0);
		}
	}

	public static StrictSemaphore createSemaphore(String nom){
		String key = normalizeKey(nom);

		Map map = getSemaphoreMap();

		StrictSemaphore sema;
		synchronized(map){
			if(map.containsKey(key)){
				sema = (StrictSemaphore)map.get(key);
			}
			else{
				sema = new StrictSemaphore();
				map.put(key, sema);
			}
		}
		return sema;
	}

	public static CountingSemaphore createCounter(String nom, int max, int init) throws IllegalArgumentException{
		String key = normalizeKey(nom);

		CountingSemaphore sema = null;

		Map map = getCounterMap();

		synchronized(map){
			if(map.containsKey(key)){
				throw new IllegalArgumentException(MessageResources.getGroupMessageWithArg(_messages[0], nom));
			}

			sema = new CountingSemaphore(max, init);
			map.put(key, sema);
		}
		return sema;
	}

	public static SignalFlag createSignal(String nom, boolean autoReset, boolean init) throws IllegalArgumentException{
		String key = normalizeKey(nom);
		SignalFlag signal = null;

		Map map = getSignalMap();

		synchronized(map){
			if(map.containsKey(key)){
				throw new IllegalArgumentException(MessageResources.getGroupMessageWithArg(_messages[7], nom));
			}

			signal = new SignalFlag(autoReset, init);
			map.put(key, signal);
			return signal;
		}
	}

	public static void removeSignal(String nom){
		Map map = getSignalMap();

		SignalFlag signal;
		synchronized(map){
			signal = (SignalFlag)map.remove(normalizeKey(nom));
		}
		if(signal != null){
			signal.releaseAll();
		}
	}

	public static void removeCounter(String nom){
		Map map = getCounterMap();

		CountingSemaphore counter;
		synchronized(map){
			counter = (CountingSemaphore)map.remove(normalizeKey(nom));
		}
		if(counter != null){
			counter.reset();
		}
	}

	public static String normalizeKey(String key){
		return StringUtils.normalize(key.toLowerCase());
	}

	private synchronized static Map getCounterMap(){
		if(counterMap == null){
			counterMap = new HashMap();
		}
		return counterMap;
	}

	private synchronized static Map getSemaphoreMap(){
		if(semaphoreMap == null){
			semaphoreMap = new HashMap();
		}
		return semaphoreMap;
	}

	private synchronized static Map getSignalMap(){
		if(signalMap == null){
			signalMap = new HashMap();
		}
		return signalMap;
	}

	private static boolean isUserThreadName(String name){
		return !name.equals(DEFAULT_NAME) && !name.startsWith(internalPrefix);
	}

	public final static String getCurrentThreadName(){
		Thread th = Thread.currentThread();
		return th instanceof ManagedThreadBase ? th.getName() : EMPTY;
	}

	/**
	 * Indique si le nom de Thread fourni est égal à la chaine vide ou au nom du thread courant
	 *
	 * @param nom nom du thread
	 * @return true si le nom désigne le thread courant
	 */
	public static boolean isSameThread(String nom){
		return nom.equals(EMPTY) || StringUtils.compare(nom, Thread.currentThread().getName(), StringUtil.IGNORE_CASE | StringUtil.IGNORE_ACCENTS) == 0;
	}

	public synchronized static void unregisterThread(ManagedThreadBase threadRef){
		// Enlève le thread de la liste des threads
		if(threadRef.getRegistry() != null){
			threadRef.getRegistry().supprimerThread(threadRef);
		}

		String key = normalizeKey(threadRef.getWLName());

		// Recherche du thread
		if(threadMap != null){
			threadMap.remove(key);
		}
	}

	/**
	 * Attendre la fin d'un traitement ou la présence d'un message.
	 *
	 * @param timeout
	 *            : délai maximum d'attente (-1 = infini)
	 * @return : false si le délai à expiré et true si le traitement s'est terminé
	 * @throws InterruptedException
	 */
	public static boolean waitCurrentThread(int timeout) throws InterruptedException{
		Thread ct = Thread.currentThread();
		return waitOn(ct instanceof ManagedThreadBase ? ((ManagedThreadBase)ct).getLock() : LOCK, timeout);
	}

	/**
	 * Attend la fin du thread fourni.
	 *
	 * @param thread
	 *            thread à attendre
	 * @param timeout
	 *            délai max de l'attente (-1 = sans limite de temps max)
	 * @return boolean false si l'attente s'est terminée du fait du délai atteint
	 * @throws InterruptedException
	 */
	public static boolean joinThread(ManagedThreadBase thread, int timeout) throws InterruptedException{
		if(timeout >= 0){
			long temps = System.currentTimeMillis();
			try{
				thread.join((long)timeout);
			}
			catch(InterruptedException e){
				throw e;
			}
			return !(timeout > 0 && System.currentTimeMillis() - temps >= timeout);
		}
		else{
			try{
				thread.join();
			}
			catch(InterruptedException e){
				throw e;
			}
			return true;
		}
	}

	/**
	 * Attente d'une notification sur le verrou fournis (peut etre un thread, ou tout autre objet)
	 *
	 * @param verrou
	 *            objet sur lequel attendre
	 * @param timeout
	 *            délai max de l'attente (0 = pas d'attente, négatif = sans limite)
	 * @return false si le délai a expiré
	 * @throws InterruptedException
	 */
	public static boolean waitOn(Object verrou, int timeout) throws InterruptedException{
		synchronized(verrou){
			if(timeout >= 0){
				if(timeout == 0){
					return false;
				}
				long t = System.currentTimeMillis();
				try{
					verrou.wait(timeout);
					if(timeout > 0){
						return System.currentTimeMillis() - t < timeout;
					}
					return true;
				}
				catch(InterruptedException e){
					throw e;
				}
			}
			verrou.wait();
			return true;
		}
	}

	public synchronized static boolean hasRunningThread(){
		boolean hasRunningThd = false;
		ManagedThreadBase t;
		if(threadMap != null){
			for(Iterator it = threadMap.values().iterator(); it.hasNext(); ){
				t = (ManagedThreadBase)it.next();
				if(t.isRunning()){
					hasRunningThd = true;
					break;
				}
			}
		}
		return hasRunningThd;
	}

	public synchronized static void waitAllThreads(int timeout){
		if(threadMap != null){
			Object[] list = threadMap.values().toArray();
			ManagedThreadBase t;
			for(int i = 0; i < list.length; i++){
				t = (ManagedThreadBase)list[i];
				if(t != null){
					t.isStopped(timeout);
				}
			}
		}
	}

	/**
	 * Retourne le thread dont le nom est fourni en paramètre ou s'il s'agit du nom du thread courant cette référence.<br/>
	 * Si aucun nom n'est fourni (chaine vide) seul le thread courant sera retourné.<br/>
	 * S'il n'y a pas de thread dont le nom est trouvé (et qu'un nom a été fournis) alors null est retourné.
	 *
	 * @param name
	 *            chaine contenant le nom du thread
	 * @return ManagedThread si le thread a été trouvé (thread courant nommé ou non inclus)<br/>
	 * null sinon
	 */
	public static ManagedThreadBase getThread(String name){
		if(StringUtils.isEmpty(name)){
			Thread courante = Thread.currentThread();
			if(courante != null && (courante instanceof ManagedThreadBase)){
				return (ManagedThreadBase)courante;
			}
		}
		ManagedThreadBase foundThread = null;
		if(threadMap != null){
			synchronized(ThreadManager.class){
				foundThread = (ManagedThreadBase)threadMap.get(normalizeKey(name));
			}
		}
		return foundThread;
	}

	private static String decrypt(char[] in){
		int len = in.length;
		for(int i = 0; len > i; i++){
			int car = 0;
			switch(i % 5){
				case 0:
					car = 12;
					break;
				case 1:
					car = 53;
					break;
				case 2:
					car = 54;
					break;
				case 3:
					car = 23;
					break;
				default:
					car = 90;
					break;
			}
			in[i] = (char)(in[i] ^ car);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in){
		char[] chars = in.toCharArray();
		if(chars.length < 2){
			chars[0] = (char)((int)chars[0] ^ 90);
		}
		return chars;
	}

	public final static Object LOCK = new Object();
	public final static String unnamedThreadName = decrypt(toChars(""));
	private final static String _methodExecution = decrypt(toChars("")),
			_errorCreateMsg = decrypt(toChars("")),
			_errorGetName = decrypt(toChars("")), _internalThread = decrypt(toChars("")),
			_AndroidHookClass = decrypt(toChars("")),
			_errorSetName = decrypt(toChars("")), _errorThreadIs = decrypt(toChars("")),
			_errorCreateSignal = decrypt(toChars("")),
			internalPrefix = decrypt(toChars(""));

	private final static String[] _messages = new String[]{_errorCreateMsg, // 0
			_methodExecution, // 1
			_errorGetName, // 2
			_errorSetName, // 3
			_AndroidHookClass, // 4
			_internalThread, // 5
			_errorThreadIs, // 6
			_errorCreateSignal, // 7
	};
}
